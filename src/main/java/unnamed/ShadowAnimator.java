/*
 * Drives the elevation, shadow, padding, scale and icon-matrix animations of a
 * FloatingActionButton. The constructor maps view-state sets to short elevation animators. Their
 * listeners read the current shadow elevation and move it toward a per-state target through
 * setElevation. Show and hide animations are built either from an AnimationSpec with per-property
 * timings, or from target values with themed duration and easing. Both kinds also animate the icon
 * through matrices computed by updateImageMatrix, and updatePadding turns the shadow size from
 * getShadowPadding into the button's padding and background.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ShadowAnimator {
    /**
     * Shared by all six state animators created in the constructor.
     */
    public static final TimeInterpolator MOTION_INTERPOLATOR = INTERPOLATORS.ELEVATION_INTERPOLATOR;
    public static final int[] PRESSED_ENABLED_STATE = {16842919, 16842910};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE = {16843623, 16842908, 16842910};
    public static final int[] FOCUSED_ENABLED_STATE = {16842908, 16842910};
    public static final int[] HOVERED_ENABLED_STATE = {16843623, 16842910};
    public static final int[] ENABLED_STATE = {16842910};
    /**
     * Zero-length state set, registered last, whose animator drops the elevation to 0.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton fab;
    /**
     * Only used when it implements ShapeAppearanceTarget; any other drawable here ignores shape
     * changes.
     */
    public Drawable shapeDrawable;
    /**
     * Must be set before updatePadding, whose null check fails otherwise.
     */
    public Drawable contentBackground;

    /**
     * Scratch rect reused by updatePadding on each call.
     */
    public final Rect tmpRect = new Rect();
    /**
     * Source and destination rects reused by updateImageMatrix.
     */
    public final RectF imageRectSrc = new RectF();
    public final RectF imageRectDst = new RectF();
    /**
     * setImageScale and createVisibilityAnimator write the icon matrix into this. Animators work
     * on copies, so their per-frame updates leave it alone.
     */
    public final Matrix tmpMatrix = new Matrix();
    public final StateAnimatorList stateListAnimator;
    public final ShadowDelegate shadowViewDelegate;

    public Animator currentAnimator;

    public AnimationSpec hideMotionSpec;

    public AnimationSpec showMotionSpec;

    /**
     * Current extra scale of the icon, where 1 means none; createTargetAnimator starts from this
     * value.
     */
    public float imageMatrixScale = 1.0F;
    /**
     * With compatPadding, the size the button must reach; a smaller button gets half the shortfall
     * as padding on each side.
     */
    public int maxImageSize;
    public float pressedTranslationZ;
    public boolean shadowEnabled = true;
    public float hoveredFocusedTranslationZ;

    public ShapeModel shapeAppearance;

    public ElevatedShapeDrawable shadowDrawable;

    public boolean compatPadding;

    /**
     * Starts at 0, a value that neither visibility check treats as hiding or showing.
     */
    public int animState = 0;

    public ArrayList<Animator.AnimatorListener> hideListeners;
    /**
     * Side of the square icon area. A value of 0 leaves updateImageMatrix at identity.
     */
    public int imageSize;
    public ArrayList<Animator.AnimatorListener> showListeners;
    /**
     * Copied from the button at construction.
     */
    public float rotation;
    /**
     * Base elevation that the hover, focus and pressed targets add their translation to.
     */
    public float elevation;

    public ShapeAppearanceDrawable rippleDrawable;

    /**
     * Null until a listener is added; the notify methods treat null as no listeners.
     */
    public ArrayList<VisibilityListener> visibilityListeners;

    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ShadowAnimator(FloatingActionButton floatingActionButton,
                          ShadowDelegate shadowViewDelegate) {
        this.fab = floatingActionButton;
        this.shadowViewDelegate = shadowViewDelegate;

        this.stateListAnimator = new StateAnimatorList();
        // States are registered from most to least specific, with EMPTY_STATE_SET last. Each state
        // gets its own listener instance, so the three hover and focus animators keep separate
        // start and target values.
        this.stateListAnimator.addState(PRESSED_ENABLED_STATE, createStateAnimator(new PressedState()));
        this.stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE, createStateAnimator(new HoveredFocusedState()));
        this.stateListAnimator.addState(FOCUSED_ENABLED_STATE, createStateAnimator(new HoveredFocusedState()));
        this.stateListAnimator.addState(HOVERED_ENABLED_STATE, createStateAnimator(new HoveredFocusedState()));
        this.stateListAnimator.addState(ENABLED_STATE, createStateAnimator(new EnabledState()));
        this.stateListAnimator.addState(EMPTY_STATE_SET, createStateAnimator(new ZeroElevationState()));
        this.rotation = floatingActionButton.getRotation();
    }

    /**
     * Writes the padding needed for the shadow and for compat sizing into rect, with horizontal
     * and vertical sides computed separately. Example: compatPadding with maxImageSize 56 and size
     * 40 gives (56-40)/2 = 8. An elevation of 6 plus pressedTranslationZ 6 gives 12, so horizontal
     * is max(8, 12) = 12 and vertical is max(8, ceil(18)) = 18.
     */
    public void getShadowPadding(Rect rect) {
        int touchTargetPadding;
        if (this.compatPadding) {
            // Integer division truncates, so 57 - 40 = 17 gives 8. A button larger than
            // maxImageSize gives a negative value, which the max below replaces with the rounded
            // shadow size.
            touchTargetPadding = (this.maxImageSize - this.fab.getSizeDimension()) / 2;
        } else {
            touchTargetPadding = 0;
        }
        float shadowSize;
        if (this.shadowEnabled) {
            shadowSize = getElevation() + this.pressedTranslationZ;
        } else {
            shadowSize = 0.0F;
        }
        int horizontalPadding = Math.max(touchTargetPadding, (int) Math.ceil(shadowSize));
        // The shadow is scaled by 1.5 before rounding up, so the vertical sides get more room than
        // the horizontal ones.
        int verticalPadding = Math.max(touchTargetPadding, (int) Math.ceil(shadowSize * 1.5F));
        rect.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public boolean requiresShadowPadding() {
        throw null;
    }

    public void setBackgroundTint(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        throw null;
    }

    public void setRippleColor(ColorStateList colorStateList) {
        throw null;
    }

    public float getElevation() {
        throw null;
    }

    public void setElevation(float f) {
        // With no shadow drawable, elevation changes are ignored.
        ElevatedShapeDrawable shapeDrawable = this.shadowDrawable;
        if (shapeDrawable != null) {
            ElevatedShapeDrawable.DrawableState drawableState = shapeDrawable.drawableState;

            // Exact float comparison: an unchanged value skips updateElevationShadow, so repeated
            // frames at the same elevation do no shadow work.
            if (drawableState.elevation != f) {
                drawableState.elevation = f;
                shapeDrawable.updateElevationShadow();
            }
        }
    }

    public void onElevationsChanged(float f, float f2, float f3) {
        throw null;
    }


    public void onDrawableStateChanged(int[] iArr) {
        throw null;
    }

    public void onCompatShadowChanged() {
        throw null;
    }

    public void onAttachedToWindow() {
        throw null;
    }

    /**
     * When not visible, this is true only while animState is 2 (showing). When visible, it is true
     * unless animState is 1 (hiding).
     */
    public boolean isOrWillBeShown() {
        if (this.fab.getVisibility() != View.VISIBLE) {
            if (this.animState == 2) {
                return true;
            }
            return false;
        } else if (this.animState != 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When visible, this is true only while animState is 1 (hiding). When not visible, it is true
     * unless animState is 2 (showing).
     */
    public boolean isOrWillBeHidden() {
        if (this.fab.getVisibility() == View.VISIBLE) {
            if (this.animState == 1) {
                return true;
            }
            return false;
        } else if (this.animState != 2) {
            return true;
        } else {
            return false;
        }
    }

    public void onDetachedFromWindow() {
        throw null;
    }

    /**
     * Builds one 0-to-1 animator that moves alpha, both scales and the icon scale from the values
     * read right now to the targets. Calling it mid-animation therefore continues from the current
     * look.
     */
    public final AnimatorSet createTargetAnimator(final float targetOpacity, final float targetScale, final float targetIconScale) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        final float alpha = this.fab.getAlpha();
        final float scaleX = this.fab.getScaleX();
        final float scaleY = this.fab.getScaleY();
        final float startIconScale = this.imageMatrixScale;
        // Private copy of tmpMatrix. Each frame resets and rewrites it, then sets it as the image
        // matrix, leaving tmpMatrix untouched.
        final Matrix matrix = new Matrix(this.tmpMatrix);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                // Alpha goes through lerpRange with 0 and 0.2 as fraction bounds, while the scales
                // and icon scale use plain lerp over the whole run.
                ShadowAnimator.this.fab.setAlpha(INTERPOLATORS.lerpRange(alpha, targetOpacity, 0.0F, 0.2F, floatValue));
                ShadowAnimator.this.fab.setScaleX(INTERPOLATORS.lerp(scaleX, targetScale, floatValue));
                ShadowAnimator.this.fab.setScaleY(INTERPOLATORS.lerp(scaleY, targetScale, floatValue));
                // Stored as well as applied, so a later animation or setImageScale starts from the
                // last frame shown.
                ShadowAnimator.this.imageMatrixScale = INTERPOLATORS.lerp(startIconScale, targetIconScale, floatValue);
                ShadowAnimator.this.updateImageMatrix(INTERPOLATORS.lerp(startIconScale, targetIconScale, floatValue), matrix);
                ShadowAnimator.this.fab.setImageMatrix(matrix);
            }
        });
        arrayList.add(valueAnimator);

        StatusUtils.playTogether(animatorSet, arrayList);

        // Duration comes from the theme's motionDurationLong1 attribute, falling back to the
        // material_motion_duration_long_1 integer. Easing likewise falls back to
        // STANDARD_INTERPOLATOR.
        animatorSet.setDuration(StatusUtils.resolveInteger(this.fab.getContext(),
                R.attr.motionDurationLong1,
                this.fab.getContext().getResources().getInteger(R.integer.material_motion_duration_long_1)
        ));
        animatorSet.setInterpolator(StatusUtils.resolveInterpolator(
                this.fab.getContext(),
                R.attr.motionEasingStandard,
                INTERPOLATORS.STANDARD_INTERPOLATOR
        ));

        return animatorSet;
    }

    /**
     * Builds four animators that play together: alpha, X scale, Y scale and the image matrix. They
     * are timed by the spec entries named "opacity", "scale" and "iconScale".
     */
    public final AnimatorSet createVisibilityAnimator(AnimationSpec motionSpec,
                                                      float opacity, float scale, float iconScale) {

        ArrayList<Animator> arrayList = new ArrayList<>();
        ObjectAnimator animator;

        // Each animator gets a single value, which is its end value; ObjectAnimator reads the
        // start from the property's current value when the animation starts.
        animator = ObjectAnimator.ofFloat(this.fab, View.ALPHA, opacity);
        motionSpec.getTiming("opacity").apply(animator);
        arrayList.add(animator);

        animator = ObjectAnimator.ofFloat(this.fab, View.SCALE_X, scale);
        motionSpec.getTiming("scale").apply(animator);
        // The scale animators get ClampedFloatEvaluator only on API level 26.
        if (Build.VERSION.SDK_INT == 26) {
            animator.setEvaluator(new ClampedFloatEvaluator(this));
        }
        arrayList.add(animator);

        animator = ObjectAnimator.ofFloat(this.fab, View.SCALE_Y, scale);
        motionSpec.getTiming("scale").apply(animator);
        if (Build.VERSION.SDK_INT == 26) {
            animator.setEvaluator(new ClampedFloatEvaluator(this));
        }

        arrayList.add(animator);

        // Writes the end matrix for iconScale into tmpMatrix, and the animator gets a copy of it
        // as its single end value.
        this.updateImageMatrix(iconScale, this.tmpMatrix);
        animator = ObjectAnimator.ofObject(this.fab, new ImageMatrixSetter(),
                new ImageMatrixEvaluator() {
                        @Override
                        public Object evaluate(float fraction, Object startValue, Object endValue) {
                            Matrix start = (Matrix) startValue;
                            Matrix end = (Matrix) endValue;

                            ShadowAnimator.this.imageMatrixScale = fraction;

                            start.getValues(this.tempStartValues);
                            end.getValues(this.tempEndValues);
                            // Interpolates each of the nine matrix values linearly: a scale entry
                            // going from 0.5 to 1.0 at fraction 0.4 becomes 0.5 + 0.5 * 0.4 = 0.7.
                            // The results overwrite tempEndValues and are returned in the same
                            // tempMatrix object every frame.
                            for (int i = 0; i < 9; i++) {
                                this.tempEndValues[i] = (this.tempEndValues[i] - this.tempStartValues[i]) * fraction + this.tempStartValues[i];
                            }

                            this.tempMatrix.setValues(this.tempEndValues);

                            return this.tempMatrix;
                        }
            }, new Matrix[]{
                    new Matrix(this.tmpMatrix)
            });
        motionSpec.getTiming("iconScale").apply(animator);
        arrayList.add(animator);

        AnimatorSet animatorSet = new AnimatorSet();

        StatusUtils.playTogether(animatorSet, arrayList);
        return animatorSet;
    }

    /**
     * Each state animator runs for 100 ms over 0 to 1 with MOTION_INTERPOLATOR. The listener
     * receives both lifecycle and update events and works out the actual elevation itself.
     */
    public final ValueAnimator createStateAnimator(ElevationAnimationListener elevationAnimationListener) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(MOTION_INTERPOLATOR);
        valueAnimator.setDuration(100L);
        valueAnimator.addListener(elevationAnimationListener);
        valueAnimator.addUpdateListener(elevationAnimationListener);

        valueAnimator.setFloatValues(0.0F, 1.0F);
        return valueAnimator;
    }

    /**
     * Applies the icon scale at once, without animation, through the shared tmpMatrix.
     */
    public final void setImageScale(float f) {
        this.imageMatrixScale = f;
        Matrix matrix = this.tmpMatrix;
        this.updateImageMatrix(f, matrix);
        this.fab.setImageMatrix(matrix);
    }

    /**
     * Pushes the shape to each drawable that exists, since any of the three may be missing. Only
     * the shadow and ripple are invalidated here.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;

        ElevatedShapeDrawable shadow = this.shadowDrawable;
        if (shadow != null) {
            shadow.drawableState.shapeAppearance = shapeAppearanceModel;
            shadow.invalidateSelf();
        }

        Drawable shape = this.shapeDrawable;
        if (shape instanceof ShapeAppearanceTarget) {
            ((ShapeAppearanceTarget) shape).setShapeAppearanceModel(shapeAppearanceModel);
        }

        ShapeAppearanceDrawable ripple = this.rippleDrawable;
        if (ripple != null) {
            ripple.shapeAppearance = shapeAppearanceModel;
            ripple.invalidateSelf();
        }
    }

    public final boolean isLaidOut() {
        FloatingActionButton button = this.fab;
        AtomicInteger nextGeneratedId = ViewSupport.nextGeneratedId;
        // False inside layout editors even when the button is laid out.
        return ViewSupport.Api19Methods.isLaidOut(button) && !this.fab.isInEditMode();
    }

    /**
     * Any size is valid without compatPadding. With it, a size of 40 against a maxImageSize of 56
     * is invalid.
     */
    public final boolean isImageSizeValid() {
        return !this.compatPadding || this.fab.getSizeDimension() >= this.maxImageSize;
    }

    public final void updateImageMatrix(float f, Matrix matrix) {
        // Starts from identity, so with no drawable or an imageSize of 0 the icon is left
        // untransformed.
        matrix.reset();
        Drawable drawable = this.fab.getDrawable();

        if (drawable != null && this.imageSize != 0) {
            RectF src = this.imageRectSrc;
            RectF dst = this.imageRectDst;

            src.set(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            dst.set(0.0F, 0.0F,
                    (float) this.imageSize,
                    (float) this.imageSize);

            // Fits the drawable's intrinsic bounds into the imageSize square, centred, then scales
            // by f around its middle. A 24 by 24 drawable in a 48 square is doubled, and f = 0.5
            // brings it back to 24 wide, still centred at (24, 24).
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            matrix.postScale(f, f,
                    this.imageSize / 2.0F,
                    this.imageSize / 2.0F);
        }
    }

    /**
     * Turns the result of getShadowPadding into background insets and button padding;
     * contentBackground must already be set.
     */
    public final void updatePadding() {
        Rect rect = this.tmpRect;
        this.getShadowPadding(rect);
        VersionUtil.checkNotNull(this.contentBackground, "Didn't initialize content background");
        // When shadow padding is needed, the background is wrapped in an InsetDrawable using the
        // same rect. Otherwise the unwrapped background is passed on directly.
        if (this.requiresShadowPadding()) {
            InsetDrawable insetDrawable = new InsetDrawable(this.contentBackground,
                    rect.left, rect.top, rect.right, rect.bottom);
            // shadowViewDelegate must be a FloatingActionButton.b, or this cast throws
            // ClassCastException.
            FloatingActionButton.b delegate = (FloatingActionButton.b) this.shadowViewDelegate;
            Objects.requireNonNull(delegate);
            FloatingActionButton.c(delegate.this$0, insetDrawable);
        } else {
            Drawable background = this.contentBackground;
            FloatingActionButton.b delegate = (FloatingActionButton.b) this.shadowViewDelegate;
            Objects.requireNonNull(delegate);
            if (background != null) {
                FloatingActionButton.c(delegate.this$0, background);
            }
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        FloatingActionButton.b delegate = (FloatingActionButton.b) this.shadowViewDelegate;
        delegate.this$0.y.set(left, top, right, bottom);
        FloatingActionButton button = delegate.this$0;
        int imagePadding = button.v;
        // Each side adds the button's v value to the shadow padding. A rect of 12 and 18 with v of
        // 4 gives 16 horizontally and 22 vertically.
        button.setPadding(left + imagePadding, top + imagePadding, right + imagePadding, bottom + imagePadding);
    }

    /**
     * Listeners are called in the order they were added. One that adds or removes a listener
     * during the loop makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public void notifyShown() {
        ArrayList<VisibilityListener> arrayList = this.visibilityListeners;
        if (arrayList != null) {
            for (VisibilityListener visibilityListener : arrayList) {
                visibilityListener.onShown();
            }
        }
    }

    /**
     * Follows the same order and rule as notifyShown.
     */
    public void notifyHidden() {
        ArrayList<VisibilityListener> arrayList = this.visibilityListeners;
        if (arrayList != null) {
            for (VisibilityListener visibilityListener : arrayList) {
                visibilityListener.onHidden();
            }
        }
    }

    public interface VisibilityListener {
        void onHidden();

        void onShown();
    }

    /**
     * Hovered or focused target: elevation plus hoveredFocusedTranslationZ.
     */
    public class HoveredFocusedState extends ElevationAnimationListener {
        public HoveredFocusedState() {
            super(null);
        }

        @Override
        public float getTargetElevation() {
            ShadowAnimator animator = ShadowAnimator.this;
            return animator.elevation + animator.hoveredFocusedTranslationZ;
        }
    }

    public class ZeroElevationState extends ElevationAnimationListener {
        public ZeroElevationState() {
            super(null);
        }

        @Override
        public float getTargetElevation() {
            return 0.0F;
        }
    }

    /**
     * Pressed target: an elevation of 6 plus pressedTranslationZ 6 gives 12.
     */
    public class PressedState extends ElevationAnimationListener {
        public PressedState() {
            super(null);
        }

        @Override
        public float getTargetElevation() {
            ShadowAnimator animator = ShadowAnimator.this;
            return animator.elevation + animator.pressedTranslationZ;
        }
    }

    public class EnabledState extends ElevationAnimationListener {
        public EnabledState() {
            super(null);
        }

        @Override
        public float getTargetElevation() {
            return ShadowAnimator.this.elevation;
        }
    }

    /**
     * Holds the logic shared by all states. Each run captures its start elevation on its first
     * frame, so it begins from wherever the shadow currently is, even partway through another
     * state's animation.
     */
    public abstract class ElevationAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public boolean initialized;
        public float startElevation;
        public float targetElevation;

        /**
         * The argument is ignored, and every subclass passes null.
         */
        public ElevationAnimationListener(VisibilityAnimatorListener visibilityAnimatorListener) {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (!this.initialized) {
                ElevatedShapeDrawable shadow = ShadowAnimator.this.shadowDrawable;

                // With no shadow drawable the start is 0, and setElevation then does nothing.
                this.startElevation = shadow == null ? 0.0F : shadow.drawableState.elevation;

                this.targetElevation = this.getTargetElevation();
                this.initialized = true;
            }

            ShadowAnimator owner = ShadowAnimator.this;

            // Cast to int, so the value is truncated: a start of 6 and a target of 12 at fraction
            // 0.25 gives 7.5, which is set as 7.
            owner.setElevation((int) (this.startElevation + ((this.targetElevation - this.startElevation) * valueAnimator.getAnimatedFraction())));
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Lands exactly on the target, also truncated, and clears initialized so the next run
            // re-reads its start and target.
            ShadowAnimator.this.setElevation((int) this.targetElevation);
            this.initialized = false;
        }

        public abstract float getTargetElevation();
    }

    public interface ElevationMarker {
    }
}
