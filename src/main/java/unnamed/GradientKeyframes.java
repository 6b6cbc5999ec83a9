/*
 * Holds gradient keyframes and hands out a fresh GradientEvaluator on each createAnimation call,
 * so each animation gets its own result buffer.
 */
package unnamed;

import java.util.List;

public class GradientKeyframes extends AnimatableValueBase<GradientColor, GradientColor> {
    public GradientKeyframes(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientEvaluator(keyframes);
    }
}
