/*
 * Handles a dialog button click by disabling the fragment dialog's positive button, clearing the
 * selected flag on every country, and opening a new CountryDialog over the fragment's country
 * list. The ad set selected in the adapter at click time is captured and handed to the dialog's
 * update callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Utils.CountryDialog;

public final class AdSetCountryClickListener implements DialogInterface.OnClickListener {
    public final AdSetFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final AdSetFragment fragment = this.fragment;
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        AdSetModel adSetModel = fragment.adapter.getSelectedAdSet();
        // The same CountryModel objects are passed to the new dialog, so clearing them here makes
        // it open with nothing checked.
        for (CountryModel countryModel : fragment.countries) {
            if (countryModel.getSelected()) {
                countryModel.setSelected(false);
            }
        }
        fragment.countryDialog = new CountryDialog(fragment.activity, fragment.countries, new AdSetUpdateCallback(fragment, adSetModel));
        fragment.countryDialog.show();
    }

    public AdSetCountryClickListener(AdSetFragment fragment) {
        this.fragment = fragment;
    }
}
