/*
 * Answers LayeringFragment's row buttons using the fragment's layers, interests, interestAdapter
 * and addToLayerDialog fields. Refusals for an empty list or a lone default layer show
 * layers_empty, and a lone non-default layer shows add_a_layer_first. Choosing a layer builds and
 * shows a new dialog, and deleting edits interests before refreshing the adapter.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.AddToLayerDialog;

/**
 * LayeringFragment's answer to its LayeringInterestAdapter rows: the add-to-layer button opens
 * AddToLayerDialog over the screen's layers and moves the interest to the one picked; the delete
 * button takes the interest out of interests. Refusals are shown as a snackbar.
 */
public final class InterestLayerCallback implements LayeringInterestCallback {
    public final LayeringFragment fragment;

    public InterestLayerCallback(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDefaultLayerSelected() {
        fragment.showSnackbar(fragment.getString(R.string.layers_empty));
    }

    @Override
    public final void onLayerSelected(String interestId, int position) {
        // The new dialog replaces any earlier one stored on the fragment. This handler passes
        // false as the third argument, where SplitTestSplitFragment's handler passes true.
        fragment.addToLayerDialog = new AddToLayerDialog(fragment.getActivity(), fragment.layers, false, new AddToLayerCallback() {
            @Override
            public void onLayerSelected(String name) {
                // position was captured when the row was bound, so interests must not shift
                // between the click and the pick, or another interest gets the layer.
                fragment.interests.get(position).setInLayer(name);
                fragment.interestAdapter.notifyItemChanged(position);
            }
        });
        fragment.addToLayerDialog.show();
    }

    @Override
    public final void onOnlyLayerSelected() {
        fragment.showSnackbar(fragment.getString(R.string.add_a_layer_first));
    }

    @Override
    public final void onInterestDeleted(String interestId, int position) {
        // remove(int) takes the element at the bound position, not the one with interestId.
        fragment.interests.remove(position);
        // Every row is rebound, so the listeners of the rows below take their new positions.
        fragment.interestAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onLastInterestDeleted() {
        fragment.showSnackbar(fragment.getString(R.string.layers_empty));
    }
}
