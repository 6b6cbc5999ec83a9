/*
 * Built for each row with the ad set name; a click passes only that name to the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdSetSplitAdapter;

/** Stats button of an AdSetSplitAdapter row: asks the screen for that ad set's stats. */
public final class SplitStatsClickListener implements View.OnClickListener {
    public final AdSetSplitAdapter adapter;
    public final String adSetName;

    public SplitStatsClickListener(AdSetSplitAdapter adapter, String adSetName) {
        this.adapter = adapter;
        this.adSetName = adSetName;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and the listener is read from adapter at click time.
        adapter.listener.onStatsAdSet(adSetName);
    }
}
