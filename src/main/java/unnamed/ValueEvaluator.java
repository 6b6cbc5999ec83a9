/*
 * Fixes the output type to the keyframe type and routes getValue straight to interpolate, which
 * receives the progress already passed through the keyframe's interpolator.
 */
package unnamed;

import java.util.List;

/**
 * A keyframe animation whose value has the keyframes' own type; subclasses interpolate between a
 * keyframe's start and end value.
 */
public abstract class ValueEvaluator<T> extends ValueAnimation<T, T> {

    public ValueEvaluator(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

    @Override
    public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }

    public abstract T interpolate(Keyframe<T> keyframe, float keyframeProgress);
}
