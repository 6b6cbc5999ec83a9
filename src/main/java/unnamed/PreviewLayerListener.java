/*
 * Forwards a row's preview click to the adapter's listener with the layer, the row's
 * preview_button and the position captured when the listener was made. The clicked view passed to
 * onClick is not used.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.LayerAdapter;

/** Preview button of a LayerAdapter row: reports the layer and the button to the screen. */
public final class PreviewLayerListener implements View.OnClickListener {
    public final LayerAdapter adapter;
    public final String layer;
    public final LayerAdapter.PersonViewHolder viewHolder;
    public final int position;

    public PreviewLayerListener(LayerAdapter adapter, String layer, LayerAdapter.PersonViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.layer = layer;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onPreviewLayer(layer, viewHolder.preview_button, position);
    }
}
