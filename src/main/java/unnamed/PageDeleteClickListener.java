/*
 * Handles the delete button of a page row. It checks the adapter's state and reports one of three
 * outcomes to the adapter's callback. The row's layer, page id and position are fixed when the
 * listener is made.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.LayeringPageAdapter;
import com.lanvalin.adboost.R;

/**
 * Delete button of a LayeringPageAdapter row. The last page left, or the only page of the
 * default layer, stays; any other page is reported to the screen to be taken out.
 */
public final class PageDeleteClickListener implements View.OnClickListener {
    public final LayeringPageAdapter adapter;
    public final String layerName;
    public final String pageId;
    /**
     * The index at bind time; it stays right only because the callbacks rebind every row after a
     * removal.
     */
    public final int position;

    public PageDeleteClickListener(LayeringPageAdapter adapter, String layerName, String pageId, int position) {
        this.adapter = adapter;
        this.layerName = layerName;
        this.pageId = pageId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Order matters. The last-page check comes first, so a lone page is reported as the last
        // page even when it sits in the default layer. Only then is a page in the single default
        // layer refused. Everything else is deleted.
        if (adapter.pages.size() <= 1)
            adapter.callback.onLastPageDeleted();

        else if (adapter.hasSingleDefaultLayer() && layerName.equals(adapter.context.getString(R.string.default_layer)))
            adapter.callback.onDefaultLayerSelected();

        else adapter.callback.onPageDeleted(pageId, position);
    }
}
