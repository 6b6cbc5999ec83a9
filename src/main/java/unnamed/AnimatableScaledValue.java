/*
 * Holds a keyframe list only. Unlike AnimatableValueBase, it adds no static check or animation
 * factory.
 */
package unnamed;

import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * An animatable scale property: its keyframes as parsed from the animation JSON.
 */
public class AnimatableScaledValue {
    public final List<Keyframe<ScaleXY>> keyframes;

    public AnimatableScaledValue(List<Keyframe<ScaleXY>> keyframes) {
        this.keyframes = keyframes;
    }
}
