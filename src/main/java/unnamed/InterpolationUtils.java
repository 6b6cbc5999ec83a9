/*
 * Static helper that maps a progress fraction to an int between two values, changing only inside
 * startFraction..endFraction.
 */
package unnamed;

/**
 * Interpolation between two values over a part of a transition's progress.
 */
public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    /**
     * Returns startValue before startFraction, endValue after endFraction, and the linear
     * interpolation between the two in between.
     */
    public static int startAndEndInterpolator(int startValue, int endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        // With values 0 to 100 and a window of 0.2..0.6, a fraction of 0.5 gives t = 0.75 and
        // returns 75. The cast truncates toward zero.
        float t = (fraction - startFraction) / (endFraction - startFraction);
        return (int) (startValue + t * (endValue - startValue));
    }
}
