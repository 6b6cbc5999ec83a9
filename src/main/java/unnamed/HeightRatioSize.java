/*
 * A size proportional to a rectangle's height: getSize multiplies the stored ratio by the box
 * height, and equality and hashing depend only on the ratio.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatioSize implements RelativeSize {
    public final float ratio;

    @Override
    public float getSize(RectF bb) {
        float ratio = this.ratio;
        float height = bb.height();
        // Example: ratio 0.25 on a rectangle 80 tall gives 20.
        return ratio * height;
    }

    @Override
    public boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (object instanceof HeightRatioSize) {
            HeightRatioSize that = (HeightRatioSize)object;
            // Compared with !=, so a NaN ratio equals only the same instance.
            if (this.ratio != that.ratio) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }


    public HeightRatioSize(float ratio) {
        this.ratio = ratio;
    }
}
