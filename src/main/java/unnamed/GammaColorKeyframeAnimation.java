/*
 * Keyframe animation that produces integer color values. It uses the value callback's result when
 * a callback is set and returns non-null. Otherwise it blends the keyframe's start and end colors
 * at the clamped progress.
 */
package unnamed;

import java.util.List;

public class GammaColorKeyframeAnimation extends ValueAnimation {

  public GammaColorKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(
      Keyframe keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    int startValue = keyframe.startValue;
    int endValue = keyframe.endValue;

    com.airbnb.lottie.value.LottieValueCallback<Integer> valueCallback = this.valueCallback;
    if (valueCallback != null) {
      Integer value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              endValue,
              keyframeProgress,
              getLinearProgress(),
              progress);
      if (value != null) {
        return value;
      }
    }

    // Progress is clamped to 0..1 first, so an overshoot such as 1.3 is blended as 1.0 and -0.2 as
    // 0.0.
    return MiscUtils.interpolateColor(androidx.core.math.MathUtils.clamp(keyframeProgress, 0f, 1f), startValue, endValue);
  }
}
