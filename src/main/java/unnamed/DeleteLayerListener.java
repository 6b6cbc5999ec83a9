/*
 * Captures the row's layer name and position when the row is bound, and on click passes both to
 * the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.LayerAdapter;

/** The delete button of a LayerAdapter row: the screen removes that layer. */
public final class DeleteLayerListener implements View.OnClickListener {
    public final LayerAdapter adapter;
    public final String layer;
    public final int position;

    public DeleteLayerListener(LayerAdapter adapter, String layer, int position) {
        this.adapter = adapter;
        this.layer = layer;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // adapter.listener is read at click time, so a listener set after binding is still the one
        // called.
        adapter.listener.onDeleteLayer(layer, position);
    }
}
