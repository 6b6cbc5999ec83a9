/*
 * Toggles the selected flag of the interest at a fixed adapter position when clicked and rebinds
 * just that row. It then counts every selected interest in the adapter to tell its listener either
 * that the selection is now empty or what the new count is. A selection also fires onItemSelected
 * before the count is reported.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.ListDetailAdapter;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.Objects;

public final class InterestClickListener implements View.OnClickListener {

    public final int position;
    public final InterestModel interestModel;
    public final ListDetailAdapter interestTab;

    public InterestClickListener(ListDetailAdapter interestTab,
        InterestModel interestModel, int position) {
        this.interestTab = interestTab;
        this.interestModel = interestModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ListDetailAdapter adapter = this.interestTab;
        InterestModel data = this.interestModel;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // The current state is read from the captured model, but the new state is written to
        // whatever item the adapter list holds at position. The two must still be the same item.
        if (!data.getSelected()) {
            adapter.interests.get(position).setSelected(true);
            adapter.notifyItemRangeChanged(position, 1);
            adapter.suggestionListener.onItemSelected();
        } else {
            adapter.interests.get(position).setSelected(false);
            adapter.notifyItemRangeChanged(position, 1);
        }

        // Full scan of the list. Example: two items still selected calls
        // onSelectionCountChanged(2); none selected calls onSelectionCleared instead.
        int size = 0;
        for (InterestModel selectedData : adapter.interests) {
            if (selectedData.getSelected()) {
                size += 1;
            }
        }
        if (size == 0) {
            adapter.suggestionListener.onSelectionCleared();
        } else if (size != 0) {
            adapter.suggestionListener.onSelectionCountChanged(size);
        }
    }
}
