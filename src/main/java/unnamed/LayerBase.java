/*
 * Base of a drawable layer. It keeps the host drawable, the layer model and a list of value
 * animations, and pushes one progress value to all of the animations. It hands drawing to the
 * subclass's drawLayer only when the parent alpha is above zero. getBounds starts from an empty
 * rectangle and records the parent matrix for subclasses to build on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation: it runs the animations added to it at the layer's progress, and draws
 * itself (through {@link #drawLayer}) into the canvas with the parent's matrix and alpha.
 * Subclasses draw their content and may widen or clear the bounds.
 */
public abstract class LayerBase {
    public final LottieDrawable host;
    public final Layer layerModel;
    public final List<ValueAnimation<?, ?>> animations = new ArrayList<>();
    public final Matrix boundsMatrix = new Matrix();

    public LayerBase(LottieDrawable host, Layer layerModel) {
        this.host = host;
        this.layerModel = layerModel;
    }

    public void addAnimation(ValueAnimation<?, ?> animation) {
        // Null is dropped silently, but duplicates are kept, so an animation added twice is
        // advanced twice per setProgress.
        if (animation == null) {
            return;
        }
        animations.add(animation);
    }

    public void removeAnimation(ValueAnimation<?, ?> animation) {
        // Removes only the first equal entry and does nothing if the animation is absent.
        animations.remove(animation);
    }

    /** Moves every animation of the layer to the progress (0..1). */
    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    /** Draws the layer unless it is fully transparent. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Zero or negative alpha skips drawLayer; any positive value reaches it unchanged.
        if (parentAlpha <= 0) {
            return;
        }
        drawLayer(canvas, parentMatrix, parentAlpha);
    }

    /** Empty bounds in the parent's coordinates; subclasses add what they draw. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        // boundsMatrix is one per layer and holds only the latest call's parent matrix;
        // applyParents is not used at this level.
        boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
