/*
 * On confirmation, builds the split test's campaign JSON from the fragment's selections and
 * submits it through the fragment's API client. Progress and errors go to a loading dialog that
 * the fragment keeps.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Utils.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Yes" in SplitTestAdFragment's confirm dialog: the split test's campaign is created (paused, with
 * the campaign budget when CBO is on), and AdCampaignLauncher then creates one ad set per layer with
 * the selected ads once the campaign id arrives. The loading dialog shows the outcome.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SplitTestAdFragment fragment;

    public ConfirmDialogListener(SplitTestAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SplitTestAdFragment fragment = this.fragment;
        // The positive button is disabled so a second tap cannot create a second campaign.
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Stored on the fragment, where the error path below also reads it.
        fragment.loadingDialog = new LoadingDialog(fragment.activity, 0, true);
        fragment.loadingDialog.show();
        try {
            JSONObject campaign = new JSONObject();
            campaign.put("name", fragment.campaignName);
            campaign.put("objective", fragment.objectiveSelected);
            // Always created paused; special_ad_categories is sent as an empty array.
            campaign.put("status", "PAUSED");
            campaign.put("special_ad_categories", new JSONArray());
            if (fragment.cboOn) {
                // The budget is in the currency's minor unit, e.g. "12.5" becomes 1250.
                int budget = (int) (Float.parseFloat(fragment.budgetOption) * 100);
                // Any budget choice other than the exact string "Lifetime" is sent as a daily
                // budget.
                if (fragment.budgetChosen.equals("Lifetime")) {
                    campaign.put("lifetime_budget", budget);
                } else {
                    campaign.put("daily_budget", budget);
                }
                // The bid strategy is set only together with the campaign budget, when CBO is on.
                campaign.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
            }
            // An empty JSONObject goes as the third argument; AdCampaignLauncher, holding the
            // fragment, receives the response.
            fragment.apiClient.createCampaign(fragment.adAccount, campaign, new JSONObject(), new AdCampaignLauncher(fragment));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON building failure never reaches the API; its message is shown in the loading
            // dialog instead.
            fragment.loadingDialog.showError(e.getMessage(), 1, false);
        }
    }
}
