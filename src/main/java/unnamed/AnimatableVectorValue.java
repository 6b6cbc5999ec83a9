/*
 * Holds PointF keyframes only. Unlike AnimatableValueBase, it has no static check or animation
 * factory.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * An animatable point property: its keyframes as parsed from the animation JSON.
 */
public class AnimatableVectorValue {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatableVectorValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
