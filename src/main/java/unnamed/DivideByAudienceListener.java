/*
 * Runs on the dialog's positive button: it disables that button, copies the page or interest list
 * chosen by isPageModel, sorts the copy by audience_size_upper_bound in descending order, gives
 * each item a layer name by its rank, and refreshes the matching adapter. Only the copy is sorted,
 * so the on-screen order stays the same while each item's inLayer changes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * "Yes" in LayeringFragment's divide-by-audience dialog: the items are ranked by audience size,
 * largest first, and cut into as many runs of equal length as there are layers (the last run may be
 * shorter); the first run goes to the first layer, and so on. So each layer gathers items of
 * similar audience size.
 */
public final class DivideByAudienceListener implements DialogInterface.OnClickListener {
    public final LayeringFragment fragment;

    public DivideByAudienceListener(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LayeringFragment fragment = this.fragment;
        Button positive = fragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Disabling the button first means a second tap cannot run the split again.
        positive.setEnabled(false);
        ArrayList<String> layers = fragment.layers;
        if (fragment.isPageModel) {
            ArrayList<PagePlusInterestModel> ranked = new ArrayList<>(fragment.pageInterests);
            // List.sort is stable, so items with equal audience sizes keep their order from the
            // list.
            ranked.sort(Comparator.comparingInt(PagePlusInterestModel::getAudience_size_upper_bound).reversed());
            // Ceiling division: 10 items over 3 layers gives (10+2)/3 = 4, so ranks 0-3, 4-7 and
            // 8-9 go to layers 0, 1 and 2; an empty layers list divides by zero, and zero items
            // give 0 but the loop never runs.
            int perLayer = (ranked.size() + layers.size() - 1) / layers.size();
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).setInLayer(layers.get(i / perLayer));
            }
            // Any item's layer may have changed, so every row is redrawn.
            fragment.pageAdapter.notifyDataSetChanged();
        } else {
            ArrayList<InterestModel> ranked = new ArrayList<>(fragment.interests);
            ranked.sort(Comparator.comparingInt(InterestModel::getAudience_size_upper_bound).reversed());
            // The same ceiling split as for pages, using the interest list's size.
            int perLayer = (ranked.size() + layers.size() - 1) / layers.size();
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).setInLayer(layers.get(i / perLayer));
            }
            fragment.interestAdapter.notifyDataSetChanged();
        }
    }
}
