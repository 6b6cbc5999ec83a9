/*
 * Bound to one row position when created, it copies each check change into the country model at
 * that position.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvalin.adboost.Adapters.CountryAdapter;

/** A country's checkbox in CountryDialog: its model follows the check, for the dialog's confirm. */
public final class CountryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CountryAdapter adapter;
    public final CountryAdapter.PersonViewHolder holder;
    public final int position;

    public CountryCheckListener(CountryAdapter adapter, CountryAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checking and unchecking are written, so the model always matches the box's latest
        // state.
        adapter.countries.get(position).setSelected(isChecked);
    }
}
