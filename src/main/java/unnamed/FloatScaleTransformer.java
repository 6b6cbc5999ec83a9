/*
 * Wraps a measured size in a ScaledSize with a fixed factor, but returns a HeightRatioSize
 * unchanged; the owner argument is ignored.
 */
package unnamed;

public class FloatScaleTransformer implements SizeTransforms.Transformer {
    public final float scale;

    public FloatScaleTransformer(com.google.android.material.shape.ShapeAppearanceModel owner, float scale) {
        this.scale = scale;
    }

    @Override
    public RelativeSize apply(RelativeSize measuredSize) {
        if (measuredSize instanceof HeightRatioSize) {
            return measuredSize;
        }
        return new ScaledSize(scale, measuredSize);
    }
}
