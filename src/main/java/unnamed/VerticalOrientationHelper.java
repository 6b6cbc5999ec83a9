/*
 * Binds the shared layout-orientation logic to the layout manager's vertical OrientationHelper, so
 * every measurement runs along the y axis.
 */
package unnamed;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Measures along the vertical axis. */
public class VerticalOrientationHelper extends LayoutOrientationHelper {
    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, OrientationHelper.createVerticalHelper(layoutManager));
    }
}
