/*
 * One handler per row, built with the adapter and that row's model. It flips the model's selected
 * flag and redraws the whole list.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdSetAdapter;
import com.lanvalin.adboost.Models.AdSetModel;

/**
 * A tap on an ad set row makes it the one selected ad set (AdSetAdapter.getSelectedAdSet), or
 * clears the selection when it was already selected.
 */
public final class AdSetTextClickListener implements View.OnClickListener {
    public final AdSetAdapter adapter;
    public final AdSetModel adSet;
    public final int position;
    public final String id;

    public AdSetTextClickListener(AdSetAdapter adapter, AdSetModel adSet, int position, String id) {
        this.adapter = adapter;
        this.adSet = adSet;
        this.position = position;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // The flag is read before the loop clears every flag. A null flag counts as not selected.
        boolean wasSelected = Boolean.TRUE.equals(this.adSet.getSelected());
        // Clearing every row first keeps at most one ad set selected.
        for (AdSetModel model : this.adapter.adSets) {
            model.setSelected(false);
        }
        this.adSet.setSelected(!wasSelected);
        this.adapter.notifyDataSetChanged();
    }
}
