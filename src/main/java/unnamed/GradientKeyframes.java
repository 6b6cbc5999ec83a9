package unnamed;

import java.util.List;

public class GradientKeyframes extends FloatKeyframeAnimation<GradientColor, GradientColor> {
    public GradientKeyframes(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<GradientColor, GradientColor> createInterpolator() {
        return new GradientEvaluator(keyframes);
    }
}
