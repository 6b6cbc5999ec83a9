/*
 * Receives the outcome of creating a campaign and writes it into the fragment's shared campaignId
 * field and loading dialog.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.LayeringFragment;

/**
 * LayeringFragment's creation of a new campaign for its ad set. Once the campaign exists its id is
 * kept and the ad set is created in it (LayeringFragment.createAdSet, which shows its own loading
 * dialog and zips the ad account on success). Should that step fail, the kept id makes the next
 * confirm create only the ad set (LayeringSubmitListener). A failure shows the error.
 */
public final class CampaignCreatedCallback implements AdAccountFetcher.CampaignCreationListener {
    public final LayeringFragment fragment;

    public CampaignCreatedCallback(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCampaignCreated(String campaignId) {
        fragment.campaignId = campaignId;
        // The campaign step's dialog is dismissed before createAdSet runs, because that method
        // brings up its own dialog.
        fragment.loadingDialog.dismissDialog();
        fragment.createAdSet();
    }

    @Override
    public void onCreationFailed(String campaignId, String errorMessage) {
        // A failure can still carry an id when the campaign was made. A null or empty id leaves
        // the id kept earlier untouched.
        if (campaignId != null && !campaignId.isEmpty()) {
            fragment.campaignId = campaignId;
        }
        fragment.loadingDialog.showError(errorMessage, 1, false);
    }
}
