/*
 * Interface only, with no state. Callers set the ghost's visibility and give it the original
 * parent and the reference view whose transition end it schedules.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ghost drawn in place of a view during a transition (AndroidX transition's GhostView contract).
 */
public interface TransitionGhost {
    void setVisibility(int visibility);

    /** Ends the parent's pending view transition of {@code referenceView} on the next frame. */
    void reserveEndViewTransition(ViewGroup originalParent, View referenceView);
}
