/*
 * Handles the dialog's positive button by assigning a layer to each interest in whichever list the
 * fragment is showing. The first item always gets the default layer string. Every later item gets
 * a random entry from the fragment's layers. The matching adapter is then told to redraw.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.Random;

public final class LayerClickListener2 implements DialogInterface.OnClickListener {
    public final LayeringFragment fragment;

    public LayerClickListener2(LayeringFragment LayeringFragment) {
        this.fragment = LayeringFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LayeringFragment fragment = this.fragment;
        Button alertDialog = fragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Disabling the positive button keeps it from being clicked again while the dialog stays
        // open.
        alertDialog.setEnabled(false);
        if (fragment.isPageModel) {
            for (int j = 0; j < fragment.pageInterests.size(); ++j) {
                Random rand = new Random();
                if (j == 0) {
                    fragment.pageInterests.get(0).setInLayer(fragment.getString(R.string.default_layer));
                    continue;
                }
                ArrayList<String> layers = fragment.layers;
                // nextInt needs a positive bound, so layers must be non-empty whenever the list
                // has more than one item; with three layers, nextInt(3) picks index 0, 1 or 2.
                String layerName2 = layers.get(rand.nextInt(layers.size()));
                fragment.pageInterests.get(j).setInLayer(layerName2);
            }
            fragment.pageAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < fragment.interests.size(); ++i) {
                Random rand = new Random();
                if (i == 0) {
                    fragment.interests.get(0).setInLayer(fragment.getString(R.string.default_layer));
                    continue;
                }
                ArrayList<String> layers = fragment.layers;
                String layerName2 = layers.get(rand.nextInt(layers.size()));
                // Each item gets its own independent pick, so several items can land in the same
                // layer.
                fragment.interests.get(i).setInLayer(layerName2);
            }
            fragment.interestAdapter.notifyDataSetChanged();
        }
    }
}
