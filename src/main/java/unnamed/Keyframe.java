/*
 * Holds a keyframe's values, frames and interpolator, and converts its frames into progress
 * fractions of the composition, caching each after first use. endValue and endFrame stay mutable
 * because KeyframesParser.setEndFrames fills them in once the next keyframe is known.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One keyframe of an animated property: the value it starts from and goes to, between its start
 * frame and the next keyframe's, along its interpolator. A keyframe without a composition holds a
 * single static value.
 */
public class Keyframe<T> {
    public final Composition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * Float.MIN_VALUE, the smallest positive float, marks a fraction that has not been computed
     * yet.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
            float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static value. */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        // With no composition the progress getters return 0 and 1 directly, so these frame bounds
        // never enter a progress calculation.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: a composition starting at frame 0 with a duration of 60 frames and a
            // startFrame of 30 gives 0.5.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, an endFrame of 45 adds 15/60, so the end progress is
                // 0.75; a null endFrame means the keyframe runs to the end, at 1.
                float durationProgress = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        // Half-open, so a progress equal to the end belongs to the next keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
                + ", startFrame=" + startFrame + ", endFrame=" + endFrame
                + ", interpolator=" + interpolator + '}';
    }
}
