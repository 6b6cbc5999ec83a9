/*
 * Computes, for each axis, the scroll offset that brings a child's center onto the RecyclerView's
 * center, and picks the child nearest that center. Axes the layout manager cannot scroll get an
 * offset of 0. The orientation helpers are cached in fields and rebuilt whenever a different
 * layout manager is passed in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that measures distances from a child's center to the center
 * of the RecyclerView and finds the child closest to that center.
 */
public class CenterSnapHelper extends BaseSnapHelper {

    public LayoutOrientationHelper horizontalHelper;
    public LayoutOrientationHelper verticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View v) {
        int[] out = new int[2];
        if(layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(v, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if(layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(v, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    public final int distanceToCenter(View target, LayoutOrientationHelper helper) {
        // Example: decorated start 100 and width 201 give a center of 200, because integer
        // division drops the half. With start padding 0 and total space 1000 the container center
        // is 500, so the result is -300; it is negative whenever the child's center lies before
        // the container's.
        final int childCenter = helper.getDecoratedStart(target) + (helper.getDecoratedMeasurement(target) / 2);
        final int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        return childCenter-containerCenter;
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, LayoutOrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        // Starting at Integer.MAX_VALUE makes the first child the initial closest; the strict
        // comparison keeps the earlier child when two are equally near.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter-containerCenter);

            /** if child center is closer than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }

        return closestChild;
    }

    public final LayoutOrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Compared by reference, so a new layout manager gets a fresh helper instead of being
        // measured through the old one.
        if(horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new HorizontalOrientationHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final LayoutOrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if(verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new VerticalOrientationHelper(layoutManager);
        }
        return verticalHelper;
    }

}
