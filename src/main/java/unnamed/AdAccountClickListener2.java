/*
 * Handles a tap on an ad-account row using the adapter, position, holder and model captured at
 * construction; in remove mode it only reports a locked account, otherwise it opens the campaign
 * fragment for that account.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.AdAccountAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;

public final class AdAccountClickListener2 implements View.OnClickListener {
    public final AdAccountAdapter adapter;
    public final boolean removeMode;
    public final int position;
    public final AdAccountAdapter.PersonViewHolder holder;
    public final AdAccountModel model;

    @Override
    public final void onClick(View view) {
        AdAccountAdapter a = adapter;
        boolean r = removeMode;
        int p = position;
        AdAccountAdapter.PersonViewHolder h = holder;
        AdAccountModel m = model;
        // The else branch casts the adapter's context to AddToAdSetActivity, so the adapter must
        // live in that activity or a ClassCastException follows; the row position is stored on the
        // account fragment before the campaign fragment opens with the row's main_layout and
        // model.
        if (r)
            a.listener.onLockedAccount();
        else {
            ((AddToAdSetActivity) a.context).adAccountFragment.scrollPosition = p;
            ((AddToAdSetActivity) a.context).openCampaignFragment(h.main_layout, "campaign_fragment_tag", m);
        }
    }

    public AdAccountClickListener2(AdAccountAdapter a, boolean r, int p, AdAccountAdapter.PersonViewHolder h, AdAccountModel m) {
        adapter = a;
        removeMode = r;
        position = p;
        holder = h;
        model = m;
    }
}
