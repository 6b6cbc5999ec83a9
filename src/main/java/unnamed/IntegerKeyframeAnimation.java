/*
 * Produces the integer for a point inside one keyframe. A registered value callback gets the first
 * say; otherwise the start and end values are blended linearly by progress.
 */
package unnamed;

import java.util.List;

/** Animates an integer between its keyframes' values. */
public class IntegerKeyframeAnimation extends ValueEvaluator<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(),
                    progress);
            // A null from the callback falls back to the linear blend below.
            if (value != null) {
                return value;
            }
        }
        // The cast truncates toward zero: 10 to 20 at 0.55 gives 15.5, which becomes 15, and 20 to
        // 10 at 0.55 gives 14.5, which becomes 14.
        return (int) (keyframe.startValue
                + keyframeProgress * (keyframe.endValue - keyframe.startValue));
    }
}
