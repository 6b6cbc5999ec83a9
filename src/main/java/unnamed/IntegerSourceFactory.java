/*
 * Holds a list of integer keyframes and turns them into a new IntegerKeyframeAnimation on each
 * createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerSourceFactory extends AnimatableValueBase<Integer, Integer> {
    public IntegerSourceFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
