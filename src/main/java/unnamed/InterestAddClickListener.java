/*
 * Captures one row's adapter, layer name, interest id and position when the row is bound. On a
 * click, it gives one of three callback answers.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.LayeringInterestAdapter;
import com.lanvalin.adboost.R;

/** The add-to-layer button of a LayeringInterestAdapter row. */
public final class InterestAddClickListener implements View.OnClickListener {
    public final LayeringInterestAdapter adapter;
    public final String layerName;
    public final String interestId;
    public final int position;

    public InterestAddClickListener(LayeringInterestAdapter adapter, String layerName, String interestId, int position) {
        this.adapter = adapter;
        this.layerName = layerName;
        this.interestId = interestId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The checks run in order. A lone default layer named by the default_layer string is
        // refused first. Otherwise, more than one layer opens the choice for this interest and
        // position, and a single non-default layer gets the only-layer answer.
        if (adapter.hasSingleDefaultLayer() && layerName.equals(adapter.context.getString(R.string.default_layer)))
            adapter.callback.onDefaultLayerSelected();

        else if (adapter.layers.size() > 1)
            adapter.callback.onLayerSelected(interestId, position);

        else adapter.callback.onOnlyLayerSelected();
    }
}
