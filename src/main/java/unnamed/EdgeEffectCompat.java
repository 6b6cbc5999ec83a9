package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helper for newer {@link EdgeEffect} features, falling back where they are missing.
 */
public class EdgeEffectCompat {

    /**
     * On platforms lacking the newer EdgeEffect methods or constructor, the call throws and is
     * caught here.
     */
    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            // Fall through to the fallback below.
        }
        // Reports no stretch distance.
        return 0;
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable e) {
            // Fall through to the fallback below.
        }
        return new EdgeEffect(context);
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float pulled, float touchY) {
        try {
            return edgeEffect.onPullDistance(pulled, touchY);
        } catch (Throwable e) {
            // Fall through to the fallback below.
        }
        // Still applies the pull but reports 0 as its distance.
        edgeEffect.onPull(pulled, touchY);
        return 0;
    }
}
