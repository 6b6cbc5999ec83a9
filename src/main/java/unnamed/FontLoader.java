/*
 * Holds typeface caches, keyed by a reusable pair key and by font family, plus the AssetManager
 * taken from the view behind a drawable callback. When the callback is not a View, a warning is
 * logged and assets stays null.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {

    public final PairKey<String> stringCache = new PairKey<>();
    public final Map<PairKey<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> typefacesByFamily = new HashMap<>();
    public final AssetManager assets;
    public String defaultFontFamily = "";

    public FontLoader(Drawable.Callback callback) {
        // Only a View can supply a Context here, so any other callback leaves assets null, and
        // code that reads assets must allow for that.
        if (!(callback instanceof View)) {
            LogUtil.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        // The assets come from the view's context at construction and are not refreshed if the
        // view's context changes.
        assets = ((View) callback).getContext().getAssets();
    }

    /**
     * The app's screens load their bundled fonts (R.font) through here; it hands on to AndroidX's
     * ResourcesCompat, which caches the typeface.
     */
    public static Typeface getFont(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
