/*
 * Transition helpers: fixed capability flags, a merge that combines two animators that may be
 * null, and an evaluator that interpolates each of the nine matrix values in a straight line.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.os.Build;

public class TransitionAnimatorUtils {
    public static final boolean supportsTransforms;
    public static final boolean supportsAnimators;
    /**
     * Read from the running platform's SDK level once, when the class loads.
     */
    public static final boolean isApi28OrLater = Build.VERSION.SDK_INT >= 28;

    static {
        supportsAnimators = true;
        supportsTransforms = true;
    }

    /**
     * When one side is null the other is returned, and null when both are; an AnimatorSet playing
     * both together is built only when both exist.
     */
    public static Animator mergeAnimators(Animator seriesAnimator, Animator parallelAnimator) {
        if(seriesAnimator == null) {
            return parallelAnimator;
        } else if(parallelAnimator == null) {
            return seriesAnimator;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{seriesAnimator, parallelAnimator});
            return animatorSet;
        }
    }

    public static class MatrixEvaluator implements TypeEvaluator {
        public final float[] startValues;
        /**
         * First filled with the end values, then overwritten in place with the interpolated ones.
         */
        public final float[] valuesBuffer;
        public final Matrix matrix;

        public MatrixEvaluator() {
            this.startValues = new float[9];
            this.valuesBuffer = new float[9];
            this.matrix = new Matrix();
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ((Matrix) startValue).getValues(this.startValues);
            ((Matrix) endValue).getValues(this.valuesBuffer);

            // Each entry becomes start + fraction × (end − start); for example, a start of 1, an
            // end of 3 and a fraction of 0.25 give 1.5.
            for(int i = 0; i < 9; ++i) {
                float diff = this.valuesBuffer[i] - this.startValues[i];
                this.valuesBuffer[i] = this.startValues[i] + fraction * diff;
            }

            // The same Matrix instance is returned on every call, so an earlier result changes
            // when evaluate runs again.
            this.matrix.setValues(this.valuesBuffer);
            return this.matrix;
        }
    }
}
