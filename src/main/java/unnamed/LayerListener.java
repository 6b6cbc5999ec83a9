package unnamed;

import android.view.View;

/**
 * What a row of LayerAdapter reports to its screen: DeleteLayerListener calls onDeleteLayer from
 * the delete button, PreviewLayerListener calls onPreviewLayer from the preview button.
 */
public interface LayerListener {

    /** The layer at position is to be removed. */
    void onDeleteLayer(String layer, int position);

    /**
     * The layer at position is to be previewed. sharedView is the row's preview button, whose
     * transition name ("fragment_container_transform_preview" + position) the preview screen's
     * container transform starts from.
     */
    void onPreviewLayer(String layer, View sharedView, int position);
}
