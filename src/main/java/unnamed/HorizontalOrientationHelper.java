/*
 * The base class receives the layout manager together with RecyclerView's horizontal
 * OrientationHelper, which supplies widths and left and right edges.
 */
package unnamed;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Measures along the horizontal axis. */
public class HorizontalOrientationHelper extends LayoutOrientationHelper {
    public HorizontalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager));
    }
}
