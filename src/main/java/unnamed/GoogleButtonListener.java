/*
 * One listener per row, capturing the adapter, the row's interest and its holder at bind time; a
 * click hands the interest and the holder's google_button to the adapter's selectionListener.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.InterestAdapter;
import com.lanvalin.adboost.Models.InterestModel;

/** The Google button of an InterestAdapter row: the screen searches the interest's name. */
public final class GoogleButtonListener implements View.OnClickListener {
    public final InterestAdapter adapter;
    public final InterestModel interest;
    public final InterestAdapter.PersonViewHolder holder;

    public GoogleButtonListener(InterestAdapter adapter, InterestModel interest, InterestAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.interest = interest;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The button is read from the holder at click time, while the interest is the one captured
        // when the listener was made.
        adapter.selectionListener.onGoogleButtonClick(interest, holder.google_button);
    }
}
