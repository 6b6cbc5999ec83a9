package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lanvalin.adboost.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Draws a view in place of the original while that view is hidden during a transition.
 */
public class GhostView extends ViewGroup implements TransitionGhost {

    /**
     * A zero value
     */
    public static final int DEFAULT_VALUE = 0;
    public final View view;
    /** Parent whose pending view transition is ended on the next pre-draw. */
    public ViewGroup originalParent;
    /** Child of {@link #originalParent} whose view transition is ended on the next pre-draw. */
    public View referenceView;
    public int referenceCount;
    /** Matrix applied to the canvas before the view is drawn. */
    public Matrix matrix;
    /**
     * Invalidates the ghost on every pre-draw while attached, so it keeps redrawing each frame.
     * The reserved transition is ended only once, because both fields are cleared afterwards.
     * Returning true lets the current draw proceed.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw(){
            AtomicInteger nextGeneratedId = ViewSupport.nextGeneratedId;
            // Redraw this ghost on the next animation frame.
            androidx.core.view.ViewCompat.postInvalidateOnAnimation(GhostView.this);

            if (originalParent != null && referenceView != null) {
                // Finish the reserved view transition once and redraw its parent.
                originalParent.endViewTransition(referenceView);
                androidx.core.view.ViewCompat.postInvalidateOnAnimation(originalParent);
                originalParent = null;
                referenceView = null;
            }
            return true;
        }
    };

    public GhostView(View view) {
        super(view.getContext());
        this.view = view;
        setWillNotDraw(false);
        setLayerType(2, null);
    }

    @Override
    public void reserveEndViewTransition(ViewGroup originalParent, View referenceView) {
        this.originalParent = originalParent;
        this.referenceView = referenceView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Z drawing is enabled only around this ghost's drawing and turned off again before
        // returning.
        MiscUtils.enableZ(canvas, true);

        canvas.setMatrix(matrix);

        // The original is shown just for this invalidate and then hidden again, so it never
        // reappears in its own parent.
        TransitionViewUtils.impl.setTransitionVisibility(view, 0);
        view.invalidate();
        TransitionViewUtils.impl.setTransitionVisibility(view, 4); // We will draw it here instead.

        drawChild(canvas, view, getDrawingTime());

        MiscUtils.enableZ(canvas, false);
    }

    /**
     * Children are not laid out.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tag lets getGhost find this ghost from the original view. It is cleared on detach.
        view.setTag(R.id.ghost_view, this);

        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(preDrawListener);

        // Hide the original view while the ghost draws it.
        TransitionViewUtils.impl.setTransitionVisibility(view, 4);
        // The parent is redrawn so it stops drawing the now-hidden original.
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
		ViewTreeObserver observer = view.getViewTreeObserver();
        observer.removeOnPreDrawListener(preDrawListener);

        // Show the original view again.
        TransitionViewUtils.impl.setTransitionVisibility(view, 0);

        view.setTag(R.id.ghost_view, null);
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }

        // super runs last, after the listener is removed and the original is shown again.
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the ghost currently registered on the view changes its visibility, so a stale ghost
        // cannot override it. While the ghost is visible the original is hidden, and otherwise it
        // is shown.
        if (getGhost(view) == this) {
            TransitionViewUtils.impl.setTransitionVisibility(view, visibility == VISIBLE ? 4 : 0);
        }
    }

    public static GhostView getGhost(View view) {
        // Returns null when no ghost is tagged. A tag of another type throws ClassCastException.
        return (GhostView) view.getTag(R.id.ghost_view);
    }

    public static void copyBounds(View host, View view) {
        // Keep the view's position and take the size of the host.
        TransitionViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), view.getLeft() + host.getWidth(), view.getTop() + host.getHeight());
    }
}
