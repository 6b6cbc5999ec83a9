/*
 * Click listener bound per row. It holds the row's interest and view holder and forwards a click
 * to the adapter's selection listener.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.InterestAdapter;
import com.lanvalin.adboost.Models.InterestModel;

/**
 * Suggestion button of an InterestAdapter row: asks the screen to open the suggestions for the
 * interest, from the button (as SuggestionClickListener2 does for ListDetailAdapter).
 */
public final class SuggestionButtonListener implements View.OnClickListener {
    public final InterestAdapter adapter;
    public final InterestModel interest;
    public final InterestAdapter.PersonViewHolder holder;

    public SuggestionButtonListener(InterestAdapter adapter, InterestModel interest, InterestAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.interest = interest;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // selectionListener is read at click time, so whatever listener the adapter holds then is
        // called. The holder's button is passed along with the interest.
        adapter.selectionListener.onSuggestionClick(interest, holder.sugg_button);
    }
}
