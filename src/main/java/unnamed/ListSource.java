package unnamed;

import java.util.List;

public class ListSource extends AnimatableValueBase<AnimatedShape, AnimatedShape> {
    public ListSource(List<KeyframeEntry<AnimatedShape>> list) {
        super(list);
    }

    @Override
    public ValueAnimation createAnimation() {
        return new KeyframeListAnimation(this.keyframes);
    }
}
