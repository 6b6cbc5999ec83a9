/*
 * Flips an ad's selected flag in AdAdapter when its card is tapped, then asks the adapter to
 * rebind that row.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdAdapter;

/**
 * A tap on an ad card flips that ad's selection (as it was at bind time) and rebinds the row, so
 * AdAdapter.getSelectedAds sees the change.
 */
public final class AdCardClickListener implements View.OnClickListener {
    public final AdAdapter adapter;
    public final int position;
    public final boolean selected;

    public AdCardClickListener(AdAdapter adapter, int position, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        // The flag is inverted from the value captured at bind time, not read again, so two taps
        // handled before the row is bound again both set the same value.
        this.adapter.ads.get(this.position).setSelected(!this.selected);
        this.adapter.notifyItemChanged(this.position);
    }
}
