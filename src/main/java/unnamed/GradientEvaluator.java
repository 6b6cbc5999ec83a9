/*
 * Interpolates between gradient keyframes by writing each step into one reused GradientColor,
 * sized from the number of start colors in the first keyframe.
 */
package unnamed;

import java.util.List;

public class GradientEvaluator extends ValueEvaluator<GradientColor> {
    public final GradientColor result;

    public GradientEvaluator(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        int colorCount = 0;
        // The keyframe list must hold at least one entry; a null first start value leaves the
        // result with zero colors.
        GradientColor firstGradientColor = keyframes.get(0).startValue;
        if (firstGradientColor != null) {
            colorCount = firstGradientColor.colors.length;
        }
        result = new GradientColor(new float[colorCount], new int[colorCount]);
    }

    @Override
    public GradientColor interpolate(Keyframe<GradientColor> keyframe, float progressFrac) {
        GradientColor gradientColor = result;
        GradientColor gradientColor1 = keyframe.startValue;
        GradientColor gradientColor2 = keyframe.endValue;

        if (gradientColor1.colors.length != gradientColor2.colors.length) {
            throw new IllegalArgumentException(
                    "Cannot interpolate between gradients. Lengths vary ("
                            + gradientColor1.colors.length + "" + gradientColor2.colors.length + ")");
        }

        // Positions are blended linearly, so 0.2 to 0.6 at progress 0.5 gives 0.4; colors are
        // blended by MiscUtils.interpolateColor.
        for (int i = 0; i < gradientColor1.colors.length; i++) {
            gradientColor.positions[i] =
                    MiscUtils.lerp(gradientColor1.positions[i], gradientColor2.positions[i], progressFrac);
            gradientColor.colors[i] =
                    MiscUtils.interpolateColor(
                            progressFrac, gradientColor1.colors[i], gradientColor2.colors[i]);
        }
        // The same object is returned on every call, so a caller that keeps a value across frames
        // must copy it.
        return result;
    }
}
