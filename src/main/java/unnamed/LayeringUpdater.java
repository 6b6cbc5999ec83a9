/*
 * Switches the layering fragment from its loading shimmer to its list. isPageModel chooses between
 * a page-plus-interest adapter over pageInterests and an interest adapter over interests. Both
 * branches stop and hide the shimmer, show the recycler view, and build the adapter with the
 * fragment's layers, a false flag and a callback bound to the fragment. The adapter is then
 * installed with a vertical linear layout manager. It touches views, so it must run on the UI
 * thread.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Adapters.LayeringInterestAdapter;
import com.lanvalin.adboost.Adapters.LayeringPageAdapter;
import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;
import android.view.View;

public final class LayeringUpdater implements Runnable {
    public final LayeringFragment fragment;

    public LayeringUpdater(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LayeringFragment fragment = this.fragment;
        // Only the adapter field for the chosen mode is assigned; the other keeps whatever value
        // it had.
        if (fragment.isPageModel) {
            fragment.shimmer_loading_in.cancelAnimation();
            fragment.shimmer_loading_in.setVisibility(View.GONE);
            fragment.recycler_view_in.setVisibility(View.VISIBLE);
            ArrayList<PagePlusInterestModel> pageInterests = fragment.pageInterests;
            fragment.pageAdapter = new LayeringPageAdapter(fragment.getActivity(), pageInterests, fragment.layers, Boolean.valueOf(false), new PageLayerCallback(fragment));
            fragment.recycler_view_in.setAdapter(fragment.pageAdapter);
            fragment.recycler_view_in.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.pageAdapter.notifyDataSetChanged();
        } else {
            fragment.shimmer_loading_in.cancelAnimation();
            fragment.shimmer_loading_in.setVisibility(View.GONE);
            fragment.recycler_view_in.setVisibility(View.VISIBLE);
            ArrayList<InterestModel> interests = fragment.interests;
            fragment.interestAdapter = new LayeringInterestAdapter(fragment.getActivity(), interests, fragment.layers, Boolean.valueOf(false), new InterestLayerCallback(fragment));
            fragment.recycler_view_in.setAdapter(fragment.interestAdapter);
            fragment.recycler_view_in.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.interestAdapter.notifyDataSetChanged();
        }
    }
}
