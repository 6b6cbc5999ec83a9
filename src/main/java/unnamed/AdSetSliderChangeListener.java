/*
 * Runs on every slider change, whether from the user or from code. It rewrites the fragment's
 * shared lists in place. fragment.isPageModel decides which list gets the layer assignments. Only
 * adapters that already exist are notified.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * SplitTestSplitFragment's ad set slider: the slider's value is the number of ad sets of the split.
 * The ad set names become AdSet-1 .. AdSet-n, and the interests (or pages) are dealt out over them
 * in turn, so each ad set gets an even share; both lists are redrawn. (The summary line follows on
 * release, through the slider's touch listener.)
 */
public final class AdSetSliderChangeListener implements Slider.OnChangeListener {
    public final SplitTestSplitFragment fragment;

    public AdSetSliderChangeListener(SplitTestSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The float is rounded and never allowed below 1, because count is the divisor in i %
        // count below. For example, 2.6 gives 3 ad sets.
        int count = Math.max(1, Math.round(value));
        String prefix = fragment.getString(R.string.ad_set) + "-";
        ArrayList<String> layerNames = fragment.layerNames;
        // The list is cleared and refilled rather than replaced, so every holder of the fragment's
        // list sees the new names.
        layerNames.clear();
        for (int i = 1; i <= count; i++) {
            layerNames.add(prefix + i);
        }
        if (fragment.isPageModel) {
            ArrayList<PagePlusInterestModel> models = fragment.pagePlusInterestModels;
            for (int i = 0; i < models.size(); i++) {
                // Items are dealt round-robin. With 3 ad sets, items 0 to 4 go to the first,
                // second, third, first and second names, so the shares differ by at most one.
                models.get(i).setInLayer(layerNames.get(i % count));
            }
            if (fragment.pageAdapter != null) {
                fragment.pageAdapter.notifyDataSetChanged();
            }
        } else {
            ArrayList<InterestModel> models = fragment.interestModels;
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setInLayer(layerNames.get(i % count));
            }
            if (fragment.interestAdapter != null) {
                fragment.interestAdapter.notifyDataSetChanged();
            }
        }
        // The ad set list is redrawn in both branches, since its names changed.
        if (fragment.adSetAdapter != null) {
            fragment.adSetAdapter.notifyDataSetChanged();
        }
    }
}
