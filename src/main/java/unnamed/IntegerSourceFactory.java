package unnamed;

import java.util.List;

public class IntegerSourceFactory extends AnimatableKeyframes<Integer, Integer> {
    public IntegerSourceFactory(List<KeyframeItem<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimator<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
