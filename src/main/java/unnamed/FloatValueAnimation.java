/*
 * Float interpolation for a ValueEvaluator: a value callback, if set, is consulted first and may
 * replace the result; otherwise the keyframe's start and end are blended linearly.
 */
package unnamed;

import java.util.List;

/** Animates a float between its keyframes' values. */
public class FloatValueAnimation extends ValueEvaluator<Float> {

    public FloatValueAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float interpolate(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both ends are required even when a callback is set, because both are passed to it.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(),
                    progress);
            // A null from the callback falls through to the linear blend; start 10 and end 20 at
            // progress 0.25 give 12.5.
            if (value != null) {
                return value;
            }
        }
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
