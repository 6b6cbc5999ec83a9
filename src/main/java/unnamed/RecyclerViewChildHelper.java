/*
 * Adapts a RecyclerView to ViewChildProvider by passing index-based child lookups, counts and
 * removals straight to the view's own children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewChildHelper implements ViewChildProvider {
    public final RecyclerView recyclerView;

    public RecyclerViewChildHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getChild(int index) {
        return recyclerView.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    @Override
    public void removeChild(int index) {
        // A present child goes through recyclerView.o and has its animation cleared first; when no
        // child is found, removeViewAt still runs.
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.o(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
}
