package unnamed;

import android.view.View;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.AdAccountAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;

/**
 * Click handler for one ad account row. It holds the row's state from bind time, so a later rebind
 * of the holder does not change what this click does.
 */
public final class AdAccountClickListener implements View.OnClickListener {
    public final AdAccountAdapter adapter;
    public final boolean isChecked;
    public final int position;
    public final AdAccountAdapter.PersonViewHolder holder;
    public final AdAccountModel model;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdAccountAdapter adapter = this.adapter;
        boolean isChecked = this.isChecked;
        int pos = this.position;
        AdAccountAdapter.PersonViewHolder holder = this.holder;
        AdAccountModel model = this.model;
        // Checked (locked) rows only notify the listener. Unchecked rows store their position in
        // the activity's ad account fragment before the campaign fragment is shown. The cast fails
        // unless the context is an AddToAdSetActivity.
        if (isChecked) {
            adapter.listener.onLockedAccount();
        } else {
            ((AddToAdSetActivity) adapter.context).adAccountFragment.scrollPosition = pos;
            ((AddToAdSetActivity) adapter.context).openCampaignFragment(holder.main_layout, "campaign_fragment_tag", model);
        }
    }

    public AdAccountClickListener(AdAccountAdapter adapter, boolean isChecked, int position, AdAccountAdapter.PersonViewHolder personViewHolder, AdAccountModel adAccountModel) {
        this.adapter = adapter;
        this.isChecked = isChecked;
        this.position = position;
        this.holder = personViewHolder;
        this.model = adAccountModel;
    }
}
