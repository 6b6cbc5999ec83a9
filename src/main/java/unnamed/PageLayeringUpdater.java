/*
 * Acts in two roles for LayeringFragment. As a runnable, it replaces the loading animation with
 * the layers list, creating a new LayerAdapter that reports back to this object. As that adapter's
 * listener, it handles layer rows. A delete moves the layer's pages or interests back to the
 * default layer, then drops the layer. A preview collects the layer's items and opens the preview
 * screen. isPageModel decides which of the fragment's lists is used.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.LayerAdapter;
import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * Fills LayeringFragment's layers tab once its loading animation has run (posted 300 ms after the
 * view is made, as LayeringUpdater fills the interests tab): the animation stops and the layers
 * list is shown. It also answers the layer rows: delete moves the layer's items back to the
 * default layer and drops the layer (the default layer itself stays), preview opens the
 * preview screen with the layer's items.
 */
public final class PageLayeringUpdater implements Runnable, LayerListener {
    public final LayeringFragment fragment;

    public PageLayeringUpdater(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LayeringFragment fragment = this.fragment;
        // The animation is stopped before it is hidden, so it doesn't keep running out of sight.
        fragment.shimmer_loading_ly.cancelAnimation();
        fragment.shimmer_loading_ly.setVisibility(View.GONE);
        fragment.recycler_view_ly.setVisibility(View.VISIBLE);
        // A new adapter is made on each run, with this object as its row listener.
        fragment.layerAdapter = new LayerAdapter(fragment.getActivity(), fragment.layers, this);
        fragment.recycler_view_ly.setAdapter(fragment.layerAdapter);
        fragment.recycler_view_ly.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.layerAdapter.notifyDataSetChanged();
    }

    /**
     * position isn't used; the layer is found by name.
     */
    @Override
    public void onDeleteLayer(String layer, int position) {
        String defaultLayer = fragment.getString(R.string.default_layer);
        // The default layer is never deleted, because it is where the other layers' items go back
        // to.
        if (layer.equals(defaultLayer)) {
            return;
        }
        // Only the list that matches isPageModel is moved back.
        if (Boolean.TRUE.equals(fragment.isPageModel)) {
            for (PagePlusInterestModel page : fragment.pageInterests) {
                if (layer.equals(page.getInLayer())) {
                    page.setInLayer(defaultLayer);
                }
            }
            // The adapter may not exist yet, so it is refreshed only if it has been made.
            if (fragment.pageAdapter != null) {
                fragment.pageAdapter.notifyDataSetChanged();
            }
        } else {
            for (InterestModel interest : fragment.interests) {
                if (layer.equals(interest.getInLayer())) {
                    interest.setInLayer(defaultLayer);
                }
            }
            if (fragment.interestAdapter != null) {
                fragment.interestAdapter.notifyDataSetChanged();
            }
        }
        // The layer is removed by value, and only its first matching entry is removed.
        fragment.layers.remove(layer);
        fragment.layerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPreviewLayer(String layer, View sharedView, int position) {
        // Both lists are always passed; the list for the inactive model stays empty.
        ArrayList<InterestModel> interests = new ArrayList<>();
        ArrayList<PagePlusInterestModel> pages = new ArrayList<>();
        if (Boolean.TRUE.equals(fragment.isPageModel)) {
            for (PagePlusInterestModel page : fragment.pageInterests) {
                if (layer.equals(page.getInLayer())) {
                    pages.add(page);
                }
            }
        } else {
            for (InterestModel interest : fragment.interests) {
                if (layer.equals(interest.getInLayer())) {
                    interests.add(interest);
                }
            }
        }
        // The transition name "preview_" plus the layer name ties the shared view to the preview
        // screen.
        AddToAdSetActivity.getInstance().openPreviewFragment((ImageView) sharedView, "preview_" + layer, layer, interests, pages);
    }
}
