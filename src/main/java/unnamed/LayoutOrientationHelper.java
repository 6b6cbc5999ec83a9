/*
 * Thin wrapper over an AndroidX OrientationHelper: each measuring method returns the helper's
 * answer to the same call, so start, end and size are measured along whatever axis that helper was
 * made for. The layout manager is stored beside it as a public field, and the protected
 * constructor means only subclasses create one.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures children of a layout manager along one axis; hands on to the served AndroidX
 * OrientationHelper for that axis.
 */
public abstract class LayoutOrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    public final OrientationHelper helper;

    protected LayoutOrientationHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        this.layoutManager = layoutManager;
        this.helper = helper;
    }

    public int getDecoratedStart(View view) {
        return helper.getDecoratedStart(view);
    }

    public int getDecoratedEnd(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int getDecoratedMeasurement(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    public int getStartAfterPadding() {
        return helper.getStartAfterPadding();
    }

    public int getTotalSpace() {
        return helper.getTotalSpace();
    }
}
