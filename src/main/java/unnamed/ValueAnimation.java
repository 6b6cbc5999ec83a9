/*
 * Maps an overall progress to a keyframe and a position inside it, then to a value produced by the
 * subclass. setProgress clamps the progress to the keyframes' span and notifies listeners;
 * getValue finds the current keyframe, interpolates the local progress and reuses the last value
 * when nothing changed. The span's bounds are computed once, so later changes to the list's ends
 * are not seen.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an animatable property: for the overall progress it finds the current keyframe, the
 * interpolated progress within it, and asks the subclass for the value there. A value callback, if
 * set, may replace the value. Listeners hear each change of progress.
 */
public abstract class ValueAnimation<K, A> {

    public interface Listener {
        void onValueChanged();
    }

    public final List<Listener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public LottieValueCallback<A> valueCallback;

    /**
     * The keyframe found by the last lookup, tried first so that a progress still inside it skips
     * the search.
     */
    private Keyframe<K> cachedKeyframe;
    private Keyframe<K> cachedGetValueKeyframe;
    private float cachedGetValueProgress = -1f;
    private A cachedGetValue = null;
    private float cachedStartDelayProgress = -1f;
    private float cachedEndProgress = -1f;

    public ValueAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(Listener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // getCurrentKeyframe needs at least one keyframe, so an empty list leaves the progress
        // untouched.
        if (keyframes.isEmpty()) {
            return;
        }
        Keyframe<K> previousKeyframe = getCurrentKeyframe();
        // Clamped to the keyframes' span; example: keyframes covering 0.2 to 0.8 turn 0.1 into 0.2
        // and 0.9 into 0.8.
        if (progress < getStartDelayProgress()) {
            progress = getStartDelayProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        Keyframe<K> newKeyframe = getCurrentKeyframe();
        // Listeners hear a change when the keyframe switched or when the current one is not
        // static; a move inside a static keyframe is not reported.
        if (previousKeyframe != newKeyframe || !newKeyframe.isStatic()) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        // Starts from the last keyframe; only when the progress lies before its start does the
        // loop scan backwards for one containing it, and if none does the loop ends on the first
        // keyframe.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /** Progress within the current keyframe, before its interpolator. */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float progressIntoFrame = progress - keyframe.getStartProgress();
        float keyframeProgress = keyframe.getEndProgress() - keyframe.getStartProgress();
        // Example: a keyframe from 0.2 to 0.6 at progress 0.3 gives 0.1 / 0.4 = 0.25.
        return progressIntoFrame / keyframeProgress;
    }

    /** Progress within the current keyframe, through its interpolator. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public float getStartDelayProgress() {
        // -1 marks the value as not yet computed; an empty list gives 0 here and 1 for the end.
        if (cachedStartDelayProgress == -1f) {
            cachedStartDelayProgress = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        }
        return cachedStartDelayProgress;
    }

    public float getEndProgress() {
        if (cachedEndProgress == -1f) {
            cachedEndProgress = keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
        }
        return cachedEndProgress;
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float keyframeProgress = getInterpolatedCurrentKeyframeProgress();
        // The cached value is reused only with no value callback set and the same keyframe and
        // local progress; with a callback every call computes afresh, and the null initial
        // keyframe forces the first call to compute.
        if (valueCallback == null && keyframe == cachedGetValueKeyframe
                && cachedGetValueProgress == keyframeProgress) {
            return cachedGetValue;
        }
        cachedGetValueKeyframe = keyframe;
        cachedGetValueProgress = keyframeProgress;
        A value = getValue(keyframe, keyframeProgress);
        cachedGetValue = value;
        return value;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The value at {@code keyframeProgress} (0..1, interpolated) within {@code keyframe}. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
