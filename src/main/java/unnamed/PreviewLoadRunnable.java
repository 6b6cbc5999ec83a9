/*
 * Finishes the preview fragment's loading. It stops and hides the shimmer animation, then fills
 * recycler_view from the list that isPageModel selects, or shows layer_empty_art instead. The
 * adapter is kept in the fragment's matching adapter field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Adapters.PreviewInterestAdapter;
import com.lanvalin.adboost.Adapters.PreviewPageAdapter;
import com.lanvalin.adboost.Fragments.PreviewFragment;

/**
 * Posted by PreviewFragment one second after its loading animation starts: stops the animation
 * and shows the layer's pages or interests in a preview adapter, or the empty-layer art when the
 * layer holds none. isPageModel must have been set from the arguments.
 */
public final class PreviewLoadRunnable implements Runnable {
    public final PreviewFragment fragment;

    public PreviewLoadRunnable(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        boolean empty;
        if (fragment.isPageModel) {
            // Only the list matching isPageModel is checked. With isPageModel true and three page
            // models, a PreviewPageAdapter of three rows is shown even if interestModels is null.
            empty = fragment.pageInterestModels == null || fragment.pageInterestModels.isEmpty();
            if (!empty) {
                fragment.pageAdapter = new PreviewPageAdapter(fragment.pageInterestModels);
                fragment.recycler_view.setAdapter(fragment.pageAdapter);
            }
        } else {
            empty = fragment.interestModels == null || fragment.interestModels.isEmpty();
            if (!empty) {
                fragment.interestAdapter = new PreviewInterestAdapter(fragment.interestModels);
                fragment.recycler_view.setAdapter(fragment.interestAdapter);
            }
        }
        if (empty) {
            fragment.recycler_view.setVisibility(View.GONE);
            fragment.layer_empty_art.setVisibility(View.VISIBLE);
            // The empty path returns before the layout manager is set, so the recycler view keeps
            // whatever layout manager it had.
            return;
        }
        fragment.recycler_view.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.layer_empty_art.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.VISIBLE);
    }
}
