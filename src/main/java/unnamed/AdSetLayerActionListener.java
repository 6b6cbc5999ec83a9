/*
 * Answers the preview and stats actions of SplitTestSplitFragment's ad set rows. For a preview it
 * collects the models whose layer name equals the tapped ad set, and opens the preview through the
 * host activity. It takes the models from the page list or the interest list, depending on the
 * fragment's isPageModel flag. Stats requests are handed to the fragment.
 */
package unnamed;

import android.widget.ImageView;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;

/**
 * SplitTestSplitFragment's answer to its AdSetSplitAdapter rows. Preview opens PreviewFragment with
 * the interests (or pages) placed in that ad set; stats opens the stats sheet for it.
 */
public final class AdSetLayerActionListener implements AdSetSplitListener {
    public final SplitTestSplitFragment fragment;
    public final ArrayList<String> layerNames;

    public AdSetLayerActionListener(SplitTestSplitFragment fragment, ArrayList<String> layerNames) {
        this.fragment = fragment;
        this.layerNames = layerNames;
    }

    @Override
    public final void onPreviewAdSet(String adSetName, ImageView sharedView, int position) {
        ArrayList<InterestModel> inAdSetInterests = new ArrayList<>();
        ArrayList<PagePlusInterestModel> inAdSetPages = new ArrayList<>();
        // Only one of the two lists is filled; the other is passed empty to the preview.
        if (fragment.isPageModel) {
            for (PagePlusInterestModel model : fragment.pagePlusInterestModels) {
                // Because equals is called on adSetName, models with no layer are never matched.
                if (adSetName.equals(model.getInLayer())) {
                    inAdSetPages.add(model);
                }
            }
        } else {
            for (InterestModel model : fragment.interestModels) {
                if (adSetName.equals(model.getInLayer())) {
                    inAdSetInterests.add(model);
                }
            }
        }
        ((AddToAdSetActivity) fragment.getActivity()).openPreviewFragment(sharedView, "preview_fragment_tag", adSetName,
                inAdSetInterests, inAdSetPages);
    }

    @Override
    public final void onStatsAdSet(String adSetName) {
        SplitTestSplitFragment.showStatsForLayer(fragment, adSetName);
    }
}
