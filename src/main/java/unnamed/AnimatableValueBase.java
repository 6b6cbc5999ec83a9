/*
 * The only state is the keyframe list. isStatic and toString read it, and subclasses turn it into
 * a ValueAnimation.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An animatable property as read from the JSON: its keyframes (one static keyframe for a fixed
 * value). Subclasses create the animation that interpolates them.
 */
public abstract class AnimatableValueBase<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatableValueBase(V value) {
        // singletonList makes the fixed value's list immutable.
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public AnimatableValueBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    public boolean isStatic() {
        // An empty list also counts as static. More than one keyframe never does.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    public abstract ValueAnimation<V, O> createAnimation();

    @Override
    public String toString() {
        // Shows only the first keyframe's start value, or an empty string when there are no
        // keyframes.
        return keyframes.isEmpty() ? "" : "values=" + keyframes.get(0).startValue;
    }
}
