/*
 * Defines four shared FadeEvaluator constants that turn an arm angle fraction into a
 * FadeAlphaResult. Each interpolates channel values between 0 and 255 over ranges built from start
 * and peak. None keeps state, so the constants can be reused across calls.
 */
package unnamed;

/**
 * 提供几种渐变的透明度求值实现
 */
public class ColorEvaluators {

    public static final FadeEvaluator RED_FADE = new FadeEvaluator() {
        @Override
        public FadeAlphaResult evaluate(float armAngleFraction, float start, float peak, float end) {
            // One value is interpolated from 255 down to 0 across start to peak and is paired with
            // a fixed 255.
            int green_blue = InterpolationUtils.startAndEndInterpolator(255, 0, start, peak, armAngleFraction);
            return FadeAlphaResult.create(green_blue,255);
        }
    };

    public static final FadeEvaluator RED_GREEN_FADE = new FadeEvaluator() {
        @Override
        public FadeAlphaResult evaluate(float armAngleFraction, float start, float peak, float end) {
            int red = InterpolationUtils.startAndEndInterpolator(255,0,start,peak,armAngleFraction);
            // Red and green are interpolated over the same range in opposite directions, from 255
            // to 0 and from 0 to 255.
            int green = InterpolationUtils.startAndEndInterpolator(0,255,start,peak,armAngleFraction);
            return FadeAlphaResult.create(red, green);
        }
    };

    /**
     * 透明度渐变
     */
    public static final FadeEvaluator ALPHA_FADE = new FadeEvaluator() {
        @Override
        public FadeAlphaResult evaluate(float armAngleFraction, float start, float peak, float end) {
            int alpha = InterpolationUtils.startAndEndInterpolator(0, 255, start,peak,armAngleFraction);
            return new FadeAlphaResult(255, alpha, true);
        }
    };

    /**
     * 上下两段渐变
     */
    public static final FadeEvaluator SPLIT_FADE = new FadeEvaluator() {
        @Override
        public FadeAlphaResult evaluate(float armAngleFraction, float start, float peak, float end) {
            // The split point is derived from peak, start and end; red is interpolated from start
            // to that point and green from that point to peak.
            float midArmValue = AppUiHelpers.scaleAndOffset(peak, start, end, start);
            int red = InterpolationUtils.startAndEndInterpolator(255, 0, start,midArmValue,armAngleFraction);
            int green = InterpolationUtils.startAndEndInterpolator(0, 255, midArmValue,peak,armAngleFraction);
            return FadeAlphaResult.create(red, green);
        }
    };

}
