/*
 * Wraps another RelativeSize and offsets its value for the given bounds; the result is clamped at
 * zero, so a negative adjustment larger than the size yields 0.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Another size moved by a fixed amount (added, never below 0), such as a corner size made smaller
 * by a stroke's inset.
 */
public final class ScaledSize implements RelativeSize {
    public final float adjustment;
    public final RelativeSize other;

    public ScaledSize(float adjustment, RelativeSize other) {
        this.adjustment = adjustment;
        this.other = other;
    }

    @Override
    public float getSize(RectF bounds) {
        // Example: other gives 10; adjustment -4 yields 6, while adjustment -12 yields 0 rather
        // than -2.
        return Math.max(0f, other.getSize(bounds) + adjustment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScaledSize)) {
            return false;
        }
        ScaledSize that = (ScaledSize) o;
        return other.equals(that.other) && adjustment == that.adjustment;
    }

    @Override
    public int hashCode() {
        // The float is boxed into the array, so the hash combines Float.hashCode of the adjustment
        // with other's hash.
        return java.util.Arrays.hashCode(new Object[] {other, adjustment});
    }
}
