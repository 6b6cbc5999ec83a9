/*
 * On the copy dialog's positive click, disables that button, shows a loading dialog, and sends one
 * copyAd request for each ad selected in the adapter. Each request body names the target ad set,
 * the chosen status and a rename prefix built from the ad set name. Every request gets its own
 * CopyAdsTaskCallback, but all of them share one completion counter, result list, preview-link
 * list and error text.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CopyAdsClickListener implements DialogInterface.OnClickListener {
    public final CopyAdsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CopyAdsFragment fragment = this.fragment;
        fragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        fragment.loadingDialog = new LoadingDialog(fragment.activity, 0, false);
        fragment.loadingDialog.show();

        // Single-element arrays act as mutable boxes, so every callback sees and changes the same
        // count and message.
        final int[] adCount = {0};
        final ArrayList<AdModel> ads = fragment.adAdapter.getSelectedAds();
        final ArrayList adCopies = new ArrayList<>();
        final String[] errorMessage = {""};
        final ArrayList adLinks = new ArrayList<>();

        for (AdModel ad : ads) {
            try {
                // For example, an ad set named "Summer" gives the prefix "Summer - ".
                String renamePrefix = fragment.adSetName + " - ";
                JSONObject body = new JSONObject();
                body.put("adset_id", fragment.adSetId);
                body.put("status_option", fragment.statusSelected);
                JSONObject options = new JSONObject();
                options.put("rename_prefix", renamePrefix);
                body.put("rename_options", options);
                // Ads without a shareable preview link add nothing, so adLinks can end up shorter
                // than ads.
                if (ad.getPreview_shareable_link() != null) {
                    adLinks.add(ad.getPreview_shareable_link());
                }
                fragment.adRepository.copyAd(ad.getId(), body, new CopyAdsTaskCallback(
                        fragment, adCount, adCopies, ads, adLinks, errorMessage
                ));
            } catch (JSONException e) {
                // A JSON error skips only this ad; no request or callback is created for it.
                e.printStackTrace();
            }
        }
    }

    public CopyAdsClickListener(CopyAdsFragment fragment) {
        this.fragment = fragment;
    }
}
