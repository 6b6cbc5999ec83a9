package unnamed;

import java.util.List;

public class GammaColorKeyframeAnimation extends KeyframeAnimationBase {

  public GammaColorKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(
      KeyframeData keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  public int interpolateValue(KeyframeData<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    int startValue = keyframe.startValue;
    int endValue = keyframe.endValue;

    KeyframeValueCallback<Integer> valueCallback = this.valueCallback;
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

    return CommonUtils.interpolateColor(ValueUtils.clamp(keyframeProgress, 0f, 1f), startValue, endValue);
  }
}
