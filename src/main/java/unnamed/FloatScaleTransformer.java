package unnamed;

public class FloatScaleTransformer implements SizeTransforms.Transformer {
    public final float scale;

    public FloatScaleTransformer(SizeSpec owner, float scale) {
        this.scale = scale;
    }

    @Override
    public Size apply(Size measuredSize) {
        if (measuredSize instanceof HeightRatioSize) {
            return measuredSize;
        }
        return new ScaledSize(scale, measuredSize);
    }
}
