/*
 * Holds float keyframes, or one static 0 value, and turns its keyframes into a FloatValueAnimation
 * on request.
 */
package unnamed;

import java.util.List;

public class FloatAnimationProvider extends AnimatableValueBase<Float, Float>{

  public FloatAnimationProvider(List<Keyframe<Float>> list) {
    super(list);
  }

  public FloatAnimationProvider() {
    super(0f);
  }

  @Override
  public ValueAnimation<Float, Float> createAnimation() {
    return new FloatValueAnimation(keyframes);
  }
}
