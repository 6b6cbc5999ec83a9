/*
 * Answers SplitTestSplitFragment's row buttons using the fragment's layerNames, interestModels,
 * interestAdapter and addToLayerDialog fields. Refusals for an empty list or a lone default layer
 * show ad_sets_empty, and a lone non-default layer shows drag_slider_please. Choosing an ad set
 * builds and shows a new dialog, and deleting edits interestModels before refreshing the adapter.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.AddToLayerDialog;

/**
 * SplitTestSplitFragment's answer to its LayeringInterestAdapter rows: the add-to-layer button
 * opens AddToLayerDialog over the screen's ad set names and moves the interest to the one picked;
 * the delete button takes the interest out of interestModels. Refusals are shown as a snackbar.
 */
public final class InterestLayerChangeListener implements LayeringInterestCallback {
    public final SplitTestSplitFragment fragment;

    public InterestLayerChangeListener(SplitTestSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDefaultLayerSelected() {
        fragment.showSnackbar(fragment.getString(R.string.ad_sets_empty));
    }

    @Override
    public final void onLayerSelected(String interestId, int position) {
        // The new dialog replaces any earlier one stored on the fragment. This handler passes true
        // as the third argument, where LayeringFragment's handler passes false.
        fragment.addToLayerDialog = new AddToLayerDialog(fragment.getActivity(), fragment.layerNames, true, new AddToLayerCallback() {
            @Override
            public void onLayerSelected(String name) {
                // position was captured when the row was bound, so interestModels must not shift
                // between the click and the pick, or another interest is moved.
                fragment.interestModels.get(position).setInLayer(name);
                fragment.interestAdapter.notifyItemChanged(position);
            }
        });
        fragment.addToLayerDialog.show();
    }

    @Override
    public final void onOnlyLayerSelected() {
        fragment.showSnackbar(fragment.getString(R.string.drag_slider_please));
    }

    @Override
    public final void onInterestDeleted(String interestId, int position) {
        // remove(int) takes the element at the bound position, not the one with interestId.
        fragment.interestModels.remove(position);
        // Every row is rebound, so the listeners of the rows below take their new positions.
        fragment.interestAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onLastInterestDeleted() {
        fragment.showSnackbar(fragment.getString(R.string.ad_sets_empty));
    }
}
