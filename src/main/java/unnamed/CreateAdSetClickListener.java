/*
 * Handles the create-ad-set dialog click. It locks the positive button, shows a loading dialog and
 * builds the request JSON from the fragment's current fields. It then logs one event to each of
 * two loggers and sends the request through fragment.adsApi.createAdSet. Budget fields, dates and
 * the promoted object depend on whether the campaign's budget is used and on the objective.
 * AdSetCreationCallback2 receives the name, budget string and budget type resolved here.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lanvalin.adboost.Fragments.NewAdSetFragment;
import com.lanvalin.adboost.Utils.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAdSetClickListener implements DialogInterface.OnClickListener {
    public final NewAdSetFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewAdSetFragment fragment = this.fragment;
        // The billing event is fixed and is reused as the event of the REACH frequency cap.
        String billingEvent = "IMPRESSIONS";
        // Disabling the dialog's positive button keeps a second tap from sending a duplicate
        // request while this one runs.
        fragment.createDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        fragment.loadingDialog = new LoadingDialog(fragment.context, 3, true);
        fragment.loadingDialog.show();
        // Both values are trimmed, and the budget string may be replaced below by the campaign's
        // own budget.
        String adSetName = AppUiHelpers.trimmedText(fragment.ad_set_edit_text);
        String budget = AppUiHelpers.trimmedText(fragment.budget_edit_text_ad_set);
        try {
            JSONObject params = new JSONObject();
            params.put("name", adSetName);
            params.put("optimization_goal", fragment.optimizationGoal);
            params.put("billing_event", billingEvent);
            params.put("status", fragment.status);
            params.put("campaign_id", fragment.campaign.getId());
            float budgetInCents = 0.0f;
            // Starts as the "Lifetime" literal used for comparison, then is overwritten with the
            // budget type actually chosen.
            String budgetType = "Lifetime";
            // With the campaign budget, the request gets no budget or bid strategy. The campaign's
            // budget string replaces the typed one only for logging and the callback. Start and
            // end times are sent only when the campaign budget is a lifetime one.
            if (fragment.useCampaignBudget) {
                if (fragment.campaignBudgetType.equals(budgetType)) {
                    params.put("start_time", fragment.startDate + fragment.timeSuffix);
                    params.put("end_time", fragment.endDate + fragment.timeSuffix);
                    budget = fragment.campaign.getLifetime_budget();
                } else {
                    budget = fragment.campaign.getDaily_budget();
                }
                budgetType = fragment.campaignBudgetType;
            } else {
                String adSetBudgetType = fragment.adSetBudgetType;
                // The budget is sent in cents and truncated by the int cast, so "12.345" becomes
                // 1234.5 and is sent as 1234.
                budgetInCents = Float.parseFloat(budget) * 100.0f;
                // A lifetime ad-set budget must carry start and end times, while a daily one sends
                // only the amount. Both use the same bid strategy.
                if (fragment.adSetBudgetType.equals(budgetType)) {
                    params.put("lifetime_budget", (int) budgetInCents);
                    params.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    params.put("start_time", fragment.startDate + fragment.timeSuffix);
                    params.put("end_time", fragment.endDate + fragment.timeSuffix);
                } else {
                    params.put("daily_budget", (int) budgetInCents);
                    params.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                }
                budgetType = adSetBudgetType;
            }
            // Any budget type other than exactly "Lifetime" is logged as daily.
            boolean isDailyBudget = !budgetType.equals("Lifetime");
            JSONObject targetingJSON = fragment.buildTargeting();
            params.put("targeting", targetingJSON);
            FirebaseEventLogger firebaseEventLogger = fragment.eventLogger;
            String id = fragment.adAccount.getId();
            String currency = fragment.adAccount.getCurrency();
            String name = fragment.campaign.getName();
            String objective = fragment.objective;
            boolean isCampaignBudget = fragment.useCampaignBudget;
            String optimizationGoal = fragment.optimizationGoal;
            String status = fragment.status;
            // Both events are logged before the request is sent, so they record the attempt
            // whatever its outcome. The second logger gets the status instead of the targeting
            // JSON.
            Bundle buildAdBundle = firebaseEventLogger.buildAdBundle(id, currency, name, objective, isCampaignBudget, adSetName, budget, isDailyBudget, optimizationGoal, targetingJSON.toString());
            firebaseEventLogger.analytics.logEvent("create_new_adSet_button_CNA", buildAdBundle);
            AdsEventTracker adsEventTracker = firebaseEventLogger.facebookEvents;
            adsEventTracker.logger.logger.logEvent("create_new_adSet_button_CNA", adsEventTracker.buildAdAccountBundle(id, currency, name, objective, isCampaignBudget, adSetName, budget, isDailyBudget, optimizationGoal, status));
            String selectedObjective = fragment.objective;
            // Objectives not listed here send no promoted_object. IDs go through Long.valueOf so
            // they land in the JSON as numbers.
            switch (selectedObjective) {
                case "APP_INSTALLS":
                    JSONObject appPromotedObject = new JSONObject();
                    appPromotedObject.put("application_id", Long.valueOf(fragment.selectedApp.getId()));
                    appPromotedObject.put("object_store_url", fragment.objectStoreUrl);
                    params.put("promoted_object", appPromotedObject);
                    break;
                case "CONVERSIONS":
                    JSONObject pixelPromotedObject = new JSONObject();
                    pixelPromotedObject.put("pixel_id", Long.valueOf(fragment.pixelId));
                    pixelPromotedObject.put("custom_event_type", fragment.customEventType);
                    params.put("promoted_object", pixelPromotedObject);
                    break;
                case "LEAD_GENERATION":
                    JSONObject leadPromotedObject = new JSONObject();
                    leadPromotedObject.put("page_id", Long.valueOf(fragment.pageId));
                    params.put("promoted_object", leadPromotedObject);
                    break;
                case "PAGE_LIKES":
                    JSONObject pagePromotedObject = new JSONObject();
                    pagePromotedObject.put("page_id", Long.valueOf(fragment.pageId));
                    params.put("promoted_object", pagePromotedObject);
                    break;
                case "REACH":
                    JSONObject reachPromotedObject = new JSONObject();
                    reachPromotedObject.put("page_id", Long.valueOf(fragment.pageId));
                    params.put("promoted_object", reachPromotedObject);
                    // The frequency cap exists only for REACH, as a one-element
                    // frequency_control_specs array.
                    if (fragment.frequencyCapEnabled) {
                        JSONArray frequencySpecs = new JSONArray();
                        JSONObject frequencySpec = new JSONObject();
                        frequencySpec.put("event", billingEvent);
                        frequencySpec.put("interval_days", fragment.frequencyIntervalDays);
                        frequencySpec.put("max_frequency", fragment.maxFrequency);
                        frequencySpecs.put(frequencySpec);
                        params.put("frequency_control_specs", frequencySpecs);
                    }
                    break;
            }
            fragment.adsApi.createAdSet(fragment.adAccount, params, new AdSetCreationCallback2(fragment, adSetName, budget, budgetType));
        } catch (JSONException e) {
            // A JSON error only prints the stack trace, and the request is not sent.
            e.printStackTrace();
        }
    }

    public CreateAdSetClickListener(NewAdSetFragment fragment) {
        this.fragment = fragment;
    }
}
