/*
 * Handles LayeringFragment's page row events. Moves use a dialog over the screen's layers and
 * update only the row that moved. A delete removes the page by index and rebinds every row.
 * Refusals show a snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.AddToLayerDialog;

/**
 * LayeringFragment's answer to its LayeringPageAdapter rows: the add-to-layer button opens AddToLayerDialog
 * over the screen's layers and moves the page to the one picked; the delete button takes the page
 * out of pageInterests. Refusals are shown as a snackbar.
 */
public final class PageLayerCallback implements LayeringPageCallback {
    public final LayeringFragment fragment;

    public PageLayerCallback(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDefaultLayerSelected() {
        // Uses the same message as the last-page refusal.
        fragment.showSnackbar(fragment.getString(R.string.layers_empty));
    }

    @Override
    public final void onLayerSelected(String pageId, int position) {
        // position is captured when the dialog opens, and that index is updated when a layer is
        // picked.
        fragment.addToLayerDialog = new AddToLayerDialog(fragment.getActivity(), fragment.layers, false, new AddToLayerCallback() {
            @Override
            public void onLayerSelected(String name) {
                fragment.pageInterests.get(position).setInLayer(name);
                // Only the moved row is rebound, since no positions shift.
                fragment.pageAdapter.notifyItemChanged(position);
            }
        });
        fragment.addToLayerDialog.show();
    }

    @Override
    public final void onOnlyLayerSelected() {
        fragment.showSnackbar(fragment.getString(R.string.add_a_layer_first));
    }

    @Override
    public final void onPageDeleted(String pageId, int position) {
        // The page is removed by index; pageId isn't read.
        fragment.pageInterests.remove(position);
        // Every row is rebound, so the listeners of the rows below take their new positions.
        fragment.pageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onLastPageDeleted() {
        // Uses the same message as the default-layer refusal.
        fragment.showSnackbar(fragment.getString(R.string.layers_empty));
    }
}
