/*
 * One listener is made per row with that row's adapter position. Each check change updates the
 * item at that position and the adapter's shared unselectedCount.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvalin.adboost.Adapters.TopicAdapter;

/**
 * Checkbox of a TopicAdapter row: marks the filter item selected or not and keeps the adapter's
 * count of unselected items in step.
 */
public final class TopicCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TopicAdapter adapter;
    public final int position;

    public TopicCheckListener(TopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking lowers unselectedCount by one and unchecking raises it. With 3 unselected rows,
        // checking one gives 2 and unchecking it again gives 3.
        if (isChecked) {
            adapter.unselectedCount--;
            adapter.items.get(position).setSelected(Boolean.TRUE);
        } else {
            adapter.unselectedCount++;
            adapter.items.get(position).setSelected(Boolean.FALSE);
        }
    }
}
