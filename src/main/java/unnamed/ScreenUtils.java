/*
 * Gives the system display's density, the factor that turns dp values into pixels; it holds no
 * state.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Screen measures the animation parsers scale by.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Pixels per dp of the device's screen. */
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
