/*
 * Handles the confirm button of the fragment's dialog. It builds a JSON ad-set request from the
 * fragment's fields and text inputs and sends it through the fragment's apiClient. Which budget
 * fields are sent depends on whether the campaign budget is used and on the daily or lifetime
 * type, and the promoted object depends on the objective string. The reply goes to an
 * AdSetResponseHandler given the ad set name, the budget text and whether the budget is daily. All
 * state is read from, or written to, the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;
import com.lanvalin.adboost.Utils.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignCreateClickListener implements DialogInterface.OnClickListener {
    /**
     * The fragment whose dialog, inputs and settings are read. It also receives the new loading
     * dialog.
     */
    public final NewCampaignNAdSetFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The negative button is disabled and the loading dialog shown before any input is
        // parsed.
        this.fragment.confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
        // The new dialog replaces any earlier one held in the fragment field.
        this.fragment.loadingDialog = new LoadingDialog(this.fragment.context, 0, true);
        this.fragment.loadingDialog.show();
        // Starts at 0, the index kept for CONVERSIONS. The first switch sets the other objectives
        // and sets -1 for unknown ones.
        int objectiveIndex = 0;
        String adSetName = AppUiHelpers.trimmedText(this.fragment.ad_set_edit_text);
        // Holds the campaign budget text by default. It is replaced by the ad-set budget text when
        // the ad set carries its own budget, and it is passed on to the handler.
        String budget = AppUiHelpers.trimmedText(this.fragment.budget_edit_text);
        String adSetBudget = AppUiHelpers.trimmedText(this.fragment.budget_edit_text_ad_set);
        try {
            JSONObject adSet = new JSONObject();
            adSet.put("name", adSetName);
            adSet.put("optimization_goal", this.fragment.optimizationGoal);
            adSet.put("billing_event", "IMPRESSIONS");
            adSet.put("status", this.fragment.status);
            adSet.put("campaign_id", this.fragment.campaignId);
            // Becomes false once a lifetime budget with start and end times is sent.
            boolean isDailyBudget = true;
            // With a campaign-level budget, no budget or bid strategy is set on the ad set. A
            // lifetime campaign budget still needs start and end times.
            if (this.fragment.usesCampaignBudget) {
                if (this.fragment.campaignBudgetType.equals("Lifetime")) {
                    adSet.put("start_time", this.fragment.startTime + this.fragment.timeSuffix);
                    adSet.put("end_time", this.fragment.endTime + this.fragment.timeSuffix);
                    isDailyBudget = false;
                }
            } else {
                // Empty or non-numeric text throws NumberFormatException, which the handler below
                // catches with JSONException. The cast truncates: "12.345" gives 1234.
                int budgetCents = (int)(Float.parseFloat(adSetBudget) * 100.0f);
                if (!this.fragment.adSetBudgetType.equals("Lifetime")) {
                    // The budget is sent in hundredths of the amount entered: "5" gives 500.
                    adSet.put("daily_budget", budgetCents);
                    adSet.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    budget = adSetBudget;
                } else {
                    adSet.put("lifetime_budget", budgetCents);
                    adSet.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    isDailyBudget = false;
                    adSet.put("start_time", this.fragment.startTime + this.fragment.timeSuffix);
                    adSet.put("end_time", this.fragment.endTime + this.fragment.timeSuffix);
                    budget = adSetBudget;
                }
            }
            adSet.put("targeting", this.fragment.buildTargeting());
            // The objective decides which promoted object is attached.
            String objective = this.fragment.objective;
            // Strings are matched exactly, and a null objective throws NullPointerException.
            switch (objective) {
                case "LEAD_GENERATION": {
                    objectiveIndex = 3;
                    break;
                }
                case "REACH": {
                    objectiveIndex = 4;
                    break;
                }
                case "PAGE_LIKES": {
                    objectiveIndex = 2;
                    break;
                }
                case "APP_INSTALLS": {
                    objectiveIndex = 1;
                    break;
                }
                case "CONVERSIONS": {
                    break;
                }
                default: {
                    objectiveIndex = -1;
                }
            }
            // Index -1 matches no case, so no promoted object is added, but the request is still
            // sent.
            switch (objectiveIndex) {
                case 0: {
                    JSONObject promotedObject = new JSONObject();
                    promotedObject.put("pixel_id", Long.valueOf(this.fragment.pixelId));
                    promotedObject.put("custom_event_type", this.fragment.customEventType);
                    adSet.put("promoted_object", promotedObject);
                    break;
                }
                case 1: {
                    JSONObject promotedObject = new JSONObject();
                    promotedObject.put("application_id", Long.valueOf(this.fragment.selectedApp.getId()));
                    promotedObject.put("object_store_url", this.fragment.objectStoreUrl);
                    adSet.put("promoted_object", promotedObject);
                    break;
                }
                // Page likes and lead generation both promote only the page.
                case 2: 
                case 3: {
                    JSONObject pagePromotedObject = new JSONObject();
                    pagePromotedObject.put("page_id", Long.valueOf(this.fragment.pageId));
                    adSet.put("promoted_object", pagePromotedObject);
                    break;
                }
                case 4: {
                    JSONObject promotedObject = new JSONObject();
                    promotedObject.put("page_id", Long.valueOf(this.fragment.pageId));
                    adSet.put("promoted_object", promotedObject);
                    // Frequency control is added only for REACH, and only when the cap is enabled.
                    if (!this.fragment.frequencyCapEnabled) break;
                    JSONArray frequencySpecs = new JSONArray();
                    JSONObject frequencySpec = new JSONObject();
                    frequencySpec.put("event", "IMPRESSIONS");
                    frequencySpec.put("interval_days", this.fragment.intervalDays);
                    frequencySpec.put("max_frequency", this.fragment.maxFrequency);
                    frequencySpecs.put(frequencySpec);
                    adSet.put("frequency_control_specs", frequencySpecs);
                }
            }
            // Reached only after every put has succeeded. The ad account id selects the account
            // the ad set is created in.
            this.fragment.apiClient.createAdSet(this.fragment.adAccountId, adSet, new AdSetResponseHandler(this.fragment, adSetName, budget, isDailyBudget));
            return;
        }
        catch (JSONException | NumberFormatException jsonException) {
            jsonException.printStackTrace();
            return;
        }
    }

    public CampaignCreateClickListener(NewCampaignNAdSetFragment newCampaignNAdSetFragment) {
        this.fragment = newCampaignNAdSetFragment;
    }
}
