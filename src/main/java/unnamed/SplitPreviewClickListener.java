/*
 * Built for each row with the ad set name, the view holder and the position; a click forwards them
 * to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdSetSplitAdapter;

/** Preview button of an AdSetSplitAdapter row: reports the ad set and the button to the screen. */
public final class SplitPreviewClickListener implements View.OnClickListener {
    public final AdSetSplitAdapter adapter;
    public final String adSetName;
    public final AdSetSplitAdapter.PersonViewHolder holder;
    public final int position;

    public SplitPreviewClickListener(AdSetSplitAdapter adapter, String adSetName, AdSetSplitAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.adSetName = adSetName;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The view passed on is holder.preview_button, read at click time, not the clicked view.
        // The position is the one captured when the listener was made.
        adapter.listener.onPreviewAdSet(adSetName, holder.preview_button, position);
    }
}
