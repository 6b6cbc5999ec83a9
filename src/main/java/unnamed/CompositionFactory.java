/*
 * Loads an animation from a JSON stream through LottieCompositionFactory and repackages Lottie's
 * result as a CompositionResult. rawResCacheKey builds keys that keep night and day variants
 * apart.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;

/**
 * Loads compositions; hands the parsing (and its cache) on to the served LottieCompositionFactory.
 */
public final class CompositionFactory {

    private CompositionFactory() {
    }

    /** Cache key of a raw resource: the night and day versions of a resource are kept apart. */
    public static String rawResCacheKey(Context context, int resId) {
        // Masks uiMode to its night bits; only UI_MODE_NIGHT_YES counts as night, so NO and
        // UNDEFINED both give the day key.
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // E.g. resource id 7 gives rawRes_night_7 in night mode and rawRes_day_7 in day mode.
        return "rawRes" + (night ? "_night_" : "_day_") + resId;
    }

    public static CompositionResult<Composition> fromInputStreamSync(InputStream stream, String cacheKey) {
        LottieResult<com.airbnb.lottie.LottieComposition> result =
                LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
        // A failed parse becomes an exception-only result; otherwise the value is wrapped in a
        // Composition, never both.
        if (result.getException() != null) {
            return new CompositionResult<>(result.getException());
        }
        return new CompositionResult<>(new Composition(result.getValue()));
    }
}
