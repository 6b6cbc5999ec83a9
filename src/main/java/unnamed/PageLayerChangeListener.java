/*
 * Handles SplitTestSplitFragment's page row events. Moves use a dialog over the screen's ad set
 * names and update only the row that moved. A delete removes the page by index and rebinds every
 * row. Refusals show a snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.AddToLayerDialog;

/**
 * SplitTestSplitFragment's answer to its LayeringPageAdapter rows: the add-to-layer button opens AddToLayerDialog
 * over the screen's layerNames and moves the page to the one picked; the delete button takes the page
 * out of pagePlusInterestModels. Refusals are shown as a snackbar.
 */
public final class PageLayerChangeListener implements LayeringPageCallback {
    public final SplitTestSplitFragment fragment;

    public PageLayerChangeListener(SplitTestSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDefaultLayerSelected() {
        // Uses the same message as the last-page refusal.
        fragment.showSnackbar(fragment.getString(R.string.ad_sets_empty));
    }

    @Override
    public final void onLayerSelected(String pageId, int position) {
        // Unlike the layering screen, this dialog is given true. position is captured when the
        // dialog opens and is used when a name is picked.
        fragment.addToLayerDialog = new AddToLayerDialog(fragment.getActivity(), fragment.layerNames, true, new AddToLayerCallback() {
            @Override
            public void onLayerSelected(String name) {
                fragment.pagePlusInterestModels.get(position).setInLayer(name);
                // Only the moved row is rebound, since no positions shift.
                fragment.pageAdapter.notifyItemChanged(position);
            }
        });
        fragment.addToLayerDialog.show();
    }

    @Override
    public final void onOnlyLayerSelected() {
        // On this screen the refusal asks the user to drag the slider.
        fragment.showSnackbar(fragment.getString(R.string.drag_slider_please));
    }

    @Override
    public final void onPageDeleted(String pageId, int position) {
        // The page is removed by index; pageId isn't read.
        fragment.pagePlusInterestModels.remove(position);
        // Every row is rebound, so the listeners of the rows below take their new positions.
        fragment.pageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onLastPageDeleted() {
        // Uses the same message as the default-layer refusal.
        fragment.showSnackbar(fragment.getString(R.string.ad_sets_empty));
    }
}
