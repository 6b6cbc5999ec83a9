package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps a RecyclerView to a child after a fling: the served AndroidX LinearSnapHelper, which finds
 * the view and the target position; subclasses give the distance to snap.
 */
public abstract class BaseSnapHelper extends LinearSnapHelper {
}
