/*
 * Handles the positive button of the layering dialog. It reads and writes state held on the
 * LayeringFragment. The button is disabled and every country is deselected, then the fragment's
 * viaFragment value picks one of three paths. Value 2, and value 1 when a campaign id already
 * exists, create an ad set directly. Value 3 opens a country picker wired to
 * LayeringCountryListener. Value 1 without a campaign id shows a loading dialog, builds a campaign
 * body and an ad-set body as JSON, logs them to analytics and sends both through the network
 * client, with CampaignCreatedCallback receiving the outcome. Any other value only disables the
 * button and clears the countries.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Utils.CountryDialog;
import com.lanvalin.adboost.Utils.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LayeringSubmitListener implements DialogInterface.OnClickListener {
    public final LayeringFragment layeringFragment;

    public LayeringSubmitListener(LayeringFragment layeringFragment) {
        this.layeringFragment = layeringFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LayeringFragment layeringFragment = this.layeringFragment;
        // The button is disabled before any work starts, so a second tap cannot submit again; this
        // method never re-enables it.
        layeringFragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Selections are cleared for every path, including the ones that do not open the country
        // picker.
        for (CountryModel countryModel : layeringFragment.countries) {
            if (countryModel.getSelected()) {
                countryModel.setSelected(false);
            }
        }
        int i2 = layeringFragment.viaFragment;
        if (i2 != 1) {
            if (i2 == 2) {
                layeringFragment.createAdSet();
            } else if (i2 == 3) {
                for (CountryModel countryModel2 : layeringFragment.countries) {
                    if (countryModel2.getSelected()) {
                        countryModel2.setSelected(false);
                    }
                }
                // The picker receives the fragment's own list, now fully deselected. The dialog is
                // stored on the fragment so other fragment code can reach it.
                layeringFragment.countryDialog = new CountryDialog(layeringFragment.activity, layeringFragment.countries, new LayeringCountryListener(layeringFragment));
                layeringFragment.countryDialog.show();
            }
        } else if (layeringFragment.campaignId != null) {
            layeringFragment.createAdSet();
        } else {
            // The loading dialog is stored on the fragment before the request is built.
            layeringFragment.loadingDialog = new LoadingDialog(layeringFragment.activity, 0, true);
            layeringFragment.loadingDialog.show();
            try {
                // The first object is the campaign body and the second is the ad-set body; both go
                // to createCampaign together.
                JSONObject jSONObject = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject.put("name", layeringFragment.campaignName);
                jSONObject.put("objective", layeringFragment.objectiveSelected);
                // Campaigns are always created with status PAUSED, while the ad set takes its
                // status from the fragment.
                jSONObject.put("status", "PAUSED");
                jSONObject.put("special_ad_categories", new JSONArray());
                jSONObject2.put("name", layeringFragment.adSetName);
                jSONObject2.put("optimization_goal", layeringFragment.optimizationGoal);
                jSONObject2.put("billing_event", "IMPRESSIONS");
                jSONObject2.put("status", layeringFragment.adSetStatus);
                // When cboEnabled is set, the budget and bid strategy go on the campaign;
                // otherwise they go on the ad set. Either way the amount is multiplied by 100 and
                // truncated to an int: "12.5" becomes 1250.0f and then 1250. A non-numeric amount
                // throws NumberFormatException, which the catch below does not handle.
                if (layeringFragment.cboEnabled) {
                    float parseFloat = Float.parseFloat(layeringFragment.budgetAmount) * 100.0f;
                    // Only the exact string "Lifetime" selects a lifetime budget. That choice also
                    // sets start and end times on the ad set, each being the date string followed
                    // by the timezone string. Any other budget type produces a daily budget with
                    // no times.
                    if (layeringFragment.budgetType.equals("Lifetime")) {
                        jSONObject.put("lifetime_budget", (int) parseFloat);
                        jSONObject2.put("start_time", layeringFragment.startDate + layeringFragment.timezone);
                        jSONObject2.put("end_time", layeringFragment.endDate + layeringFragment.timezone);
                    } else {
                        jSONObject.put("daily_budget", (int) parseFloat);
                    }
                    jSONObject.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                } else {
                    float parseFloat2 = Float.parseFloat(layeringFragment.budgetAmount) * 100.0f;
                    if (layeringFragment.budgetType.equals("Lifetime")) {
                        jSONObject2.put("lifetime_budget", (int) parseFloat2);
                        jSONObject2.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                        jSONObject2.put("start_time", layeringFragment.startDate + layeringFragment.timezone);
                        jSONObject2.put("end_time", layeringFragment.endDate + layeringFragment.timezone);
                    } else {
                        jSONObject2.put("daily_budget", (int) parseFloat2);
                        jSONObject2.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    }
                }
                JSONObject buildTargetingJson = layeringFragment.buildTargetingJson();
                jSONObject2.put("targeting", buildTargetingJson);
                // Analytics is logged before the request is sent, with the targeting object passed
                // as its string form.
                layeringFragment.analytics.logConfirmButtonLayering(layeringFragment.adAccount.getId(), layeringFragment.adAccount.getCurrency(), layeringFragment.campaignName, layeringFragment.objectiveSelected, layeringFragment.cboEnabled, layeringFragment.adSetName, layeringFragment.budgetAmount, layeringFragment.isDailyBudget, layeringFragment.optimizationGoal, layeringFragment.adSetStatus, String.valueOf(buildTargetingJson));
                String str = layeringFragment.objectiveSelected;
                // Maps the objective to the promoted object it needs
                int i3;
                // A null objective would throw NullPointerException in this string switch. An
                // objective that is not listed maps to -1, and the ad set is then sent without a
                // promoted object.
                switch (str) {
                    case "LEAD_GENERATION":
                        i3 = 3;
                        break;
                    case "PAGE_LIKES":
                        i3 = 2;
                        break;
                    case "REACH":
                        i3 = 4;
                        break;
                    case "APP_INSTALLS":
                        i3 = 1;
                        break;
                    case "CONVERSIONS":
                        i3 = 0;
                        break;
                    default:
                        i3 = -1;
                        break;
                }
                // Code 0 (CONVERSIONS) sets a pixel id and custom event type. Code 1
                // (APP_INSTALLS) sets an application id and store URL. Codes 2 and 3 (PAGE_LIKES,
                // LEAD_GENERATION) set only a page id. Code 4 (REACH) sets a page id and may add a
                // frequency cap.
                if (i3 != 0) {
                    if (i3 != 1) {
                        if (i3 != 2 && i3 != 3) {
                            if (i3 == 4) {
                                JSONObject jSONObject3 = new JSONObject();
                                jSONObject3.put("page_id", Long.valueOf(layeringFragment.pageId));
                                jSONObject2.put("promoted_object", (Object) jSONObject3);
                                // The frequency cap is one spec counted on impressions, limited to
                                // maxFrequency within intervalDays.
                                if (layeringFragment.frequencyCapEnabled) {
                                    JSONArray jSONArray = new JSONArray();
                                    JSONObject jSONObject4 = new JSONObject();
                                    jSONObject4.put("event", "IMPRESSIONS");
                                    jSONObject4.put("interval_days", layeringFragment.intervalDays);
                                    jSONObject4.put("max_frequency", layeringFragment.maxFrequency);
                                    jSONArray.put((Object) jSONObject4);
                                    jSONObject2.put("frequency_control_specs", (Object) jSONArray);
                                }
                            }
                        } else {
                            JSONObject jSONObject5 = new JSONObject();
                            jSONObject5.put("page_id", Long.valueOf(layeringFragment.pageId));
                            jSONObject2.put("promoted_object", (Object) jSONObject5);
                        }
                    } else {
                        JSONObject jSONObject6 = new JSONObject();
                        jSONObject6.put("application_id", Long.valueOf(layeringFragment.app.getId()));
                        jSONObject6.put("object_store_url", layeringFragment.objectStoreUrl);
                        jSONObject2.put("promoted_object", (Object) jSONObject6);
                    }
                } else {
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put("pixel_id", Long.valueOf(layeringFragment.pixelId));
                    jSONObject7.put("custom_event_type", layeringFragment.customEventType);
                    jSONObject2.put("promoted_object", (Object) jSONObject7);
                }
                // The request is sent only if every put above succeeded.
                layeringFragment.networkClient.createCampaign(layeringFragment.adAccount, jSONObject, jSONObject2, new CampaignCreatedCallback(layeringFragment));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
