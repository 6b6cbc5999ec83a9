/*
 * Routes a click on one layer row to one of three adapter callbacks, chosen from the adapter's
 * layer state and this row's name, id and position.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.LayeringPageAdapter;
import com.lanvalin.adboost.R;

public final class LayerClickListener implements View.OnClickListener {
    public final LayeringPageAdapter adapter;

    public final String layerName;

    public final String layerId;

    public final int position;

    public LayerClickListener(LayeringPageAdapter adapter, String layerName, String layerId, int position) {
        this.adapter = adapter;
        this.layerName = layerName;
        this.layerId = layerId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Default-layer wins only with a single default layer whose name matches the string
        // resource. Otherwise, with more than one layer, it reports id and position; else
        // only-layer.
        if (adapter.hasSingleDefaultLayer() && layerName.equals(adapter.context.getString(R.string.default_layer)))
            adapter.callback.onDefaultLayerSelected();

        else if (adapter.layers.size() > 1)
            adapter.callback.onLayerSelected(layerId, position);

        else adapter.callback.onOnlyLayerSelected();
    }
}
