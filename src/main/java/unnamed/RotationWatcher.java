/*
 * Checks a view's rotation before each draw and has the shadow recomputed when the rotation
 * changes.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Recomputes the shadow whenever the rotation of the watched view changes.
 */
public class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final ShadowAnimator owner;

    public RotationWatcher(ShadowAnimator fab) {
        this.owner = fab;
    }

    @Override
    public boolean onPreDraw() {
        float rotation = this.owner.fab.getRotation();
        // The cached rotation makes the shadow update run only on a change, not on every frame.
        if (this.owner.rotation != rotation) {
            this.owner.rotation = rotation;
            this.owner.onCompatShadowChanged();
        }
        // Returning true lets the draw go ahead.
        return true;
    }
}
