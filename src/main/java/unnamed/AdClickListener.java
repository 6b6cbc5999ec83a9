/*
 * Click handler for one ad row that holds the adapter, ad, view holder and position captured when
 * the row was bound.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdAdapter;
import com.lanvalin.adboost.Models.AdModel;

public final class AdClickListener implements View.OnClickListener {
    public final AdAdapter adapter;
    public final AdModel ad;
    public final AdAdapter.PersonViewHolder holder;
    public final int position;

    public AdClickListener(AdAdapter adapter, AdModel ad, AdAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.ad = ad;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Passes the ad's creative id, the holder's preview button and the captured position to
        // the adapter's listener as a preview request.
        this.adapter.listener.onPreviewClick(ad.getCreative().getId(), holder.preview_button, position);
    }
}
