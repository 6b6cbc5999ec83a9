/*
 * Keeps a month label button and the host's current month in step with a scrolling month list, and
 * announces the label for accessibility when scrolling stops.
 */
package unnamed;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final MaterialButton button;
    public final FragmentHost fragment;
    public final MonthAdapter monthAdapter;

    public MonthScrollListener(FragmentHost monthPickerFragment, MonthAdapter monthAdapter, MaterialButton button) {
        this.fragment = monthPickerFragment;
        this.monthAdapter = monthAdapter;
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the label is read out once each time
        // scrolling settles rather than on every scroll step.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.button.getText());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int i;
        // Moving back (dx below 0) follows the first visible item, otherwise the last, so the
        // label tracks the month coming into view.
        if (dx < 0) {
            i = this.fragment.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            i = this.fragment.getLayoutManager().findLastVisibleItemPosition();
        }
        this.fragment.currentMonth = this.monthAdapter.getPageMonth(i);
        Button monthButton = this.button;
        MonthAdapter adapter = this.monthAdapter;
        // The label is the month i months after the adapter's start constraint; for example, start
        // January and position 3 gives April.
        monthButton.setText(adapter.constraints.start.monthsLater(i).getLongName(adapter.context));
    }
}
