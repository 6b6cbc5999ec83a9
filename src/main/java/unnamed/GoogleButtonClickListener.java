/*
 * Forwards a tap on a list row's Google button to the adapter's group listener, passing the row's
 * interest model and that button view; the adapter, model and holder are all fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.ListDetailAdapter;
import com.lanvalin.adboost.Models.InterestModel;

public final class GoogleButtonClickListener implements View.OnClickListener {
    public final ListDetailAdapter adapter;
    public final InterestModel model;
    public final ListDetailAdapter.PersonViewHolder holder;

    @Override
    public final void onClick(View view) {
        ListDetailAdapter adapter2 = this.adapter;
        InterestModel interestModel = this.model;
        ListDetailAdapter.PersonViewHolder personViewHolder = this.holder;
        // The button is read from the holder at click time, so it is whatever view the holder
        // holds when the tap happens.
        adapter2.groupListener.onGoogleButtonClick(interestModel, personViewHolder.google_button);
    }

    public GoogleButtonClickListener(ListDetailAdapter listDetailAdapter, InterestModel interestModel, ListDetailAdapter.PersonViewHolder personViewHolder) {
        this.adapter = listDetailAdapter;
        this.model = interestModel;
        this.holder = personViewHolder;
    }
}
