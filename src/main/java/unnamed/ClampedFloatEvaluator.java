/*
 * Interpolates Float values for an animator and snaps any result below 0.1 to zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ClampedFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public ClampedFloatEvaluator(ShadowAnimator animator) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float result = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // For example, start 0, end 1 and fraction 0.05 give 0.05, which is returned as 0.0.
        return result < 0.1f ? 0.0f : result;
    }
}
