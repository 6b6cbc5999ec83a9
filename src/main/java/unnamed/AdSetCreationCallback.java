/*
 * Copies a set of source ads into each newly created ad set and reports the combined outcome once
 * every expected result has arrived. onAdSetCreated records the new ad set ID and sends one
 * copyAds request per source ad. Each copy success or failure, and each ad set failure, advances
 * the counter counts[0]. The callback that brings the counter to source ads × fragment layers logs
 * the analytics event and builds the summary sent through UserSessionManager.zipAdAccount. The
 * lists and single-element arrays belong to the caller and are changed here, so instances given
 * the same objects pool their results.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSetCreationCallback implements AdAccountFetcher.ApiCallback {

    /**
     * Receives the real ID of each created ad set, added in onAdSetCreated, so its size is the
     * number of ad sets that succeeded.
     */
    public final ArrayList campaignIds;
    /**
     * Holds AdModel source ads. Each created ad set gets one copy of each, so its size is the
     * number of copies per ad set.
     */
    public final ArrayList adSetIds;

    /**
     * Only the first element is read, as an InterestModel whose name goes into the copied ads'
     * rename prefix, so it must not be empty when an ad set is created.
     */
    public final ArrayList interests;
    /**
     * counts[0] counts every finished callback: a copy success or a copy failure adds one, and an
     * ad-set failure adds one per source ad.
     */
    public final int[] counts;
    /**
     * Collects the IDs returned by successful ad copies, which the summary counts against the
     * expected total.
     */
    public final ArrayList adIds;
    public final boolean splitTest;
    /**
     * Like splitTest, this is only forwarded to the analytics event.
     */
    public final JSONArray adsArray;
    public final LoadingDialog dialog;
    /**
     * Single-element holder for the latest ad copy error message; each failure overwrites the
     * previous one, and the partial-result messages read it.
     */
    public final String[] adErrors;
    /**
     * Single-element holder for the latest ad set error message. The branch for fewer ad sets than
     * layers calls isEmpty on it, so it must hold a string, not null, when that branch is reached.
     */
    public final String[] adSetErrors;
    /**
     * Supplies the layer list that fixes the expected ad set count, plus the API client, analytics
     * tracker, ad account and form selections.
     */
    public final SplitTestAdFragment fragment;

    /**
     * Stores references only, so every list and array stays shared with the caller and is changed
     * by the callbacks.
     */
    public AdSetCreationCallback(SplitTestAdFragment fragment, ArrayList campaignIds, ArrayList adSetIds, ArrayList interests, int[] counts, ArrayList adIds, boolean splitTest, JSONArray adsArray, LoadingDialog dialog, String[] adErrors, String[] adSetErrors) {
        this.fragment = fragment;
        this.campaignIds = campaignIds;
        this.adSetIds = adSetIds;
        this.interests = interests;
        this.counts = counts;
        this.adIds = adIds;
        this.splitTest = splitTest;
        this.adsArray = adsArray;
        this.dialog = dialog;
        this.adErrors = adErrors;
        this.adSetErrors = adSetErrors;
    }

    @Override
    public void onFailure(VolleyError error, String errorMessage) {

        // A failed ad set means none of its copies will run, so it accounts for all of them at
        // once: with 3 source ads, the counter rises by 3.
        counts[0] += adSetIds.size();
        adSetErrors[0] = errorMessage;
        // The completion target is source ads × layers. With 3 ads and 2 layers it is 6: one ad
        // set with 3 finished copies (3) plus one failed ad set (+3) reaches 6. This summary block
        // is repeated verbatim in both copy callbacks below, so a change here must be made in all
        // three.
        if (counts[0] == adSetIds.size() * fragment.layers.size()) {

            // Analytics Logging Start
            fragment.analyticsTracker.logConfirmButtonSplit(fragment.adAccount.getId(), fragment.adAccount.getCurrency(), fragment.campaignName, fragment.objectiveSelected,  fragment.cboOn, fragment.adSetName, fragment.budgetOption, splitTest, fragment.optimizationSelected, fragment.statusSelected, adsArray);
            // Analytics Logging End

            // Dialog Update Start
            int layersSize = fragment.layers.size();
            // Assumes every layer produced an ad set; it is recomputed below when fewer did.
            int adsExpected = adSetIds.size() * layersSize;
            // An empty list means no ad set was created, which the final else handles.
            if (campaignIds.size() > 0) {
                // Every layer has an ad set, so the outcome now depends only on how many copies
                // succeeded.
                if (campaignIds.size() == fragment.layers.size()) {
                    // Every copy succeeded. This is the only message reported as complete success,
                    // and true is passed to zipAdAccount.
                    if (adIds.size() == adsExpected) {
                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Completely Successful: \n 1 Campaign Created, \n");
                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                .append(" Ads Copied to new AdSets").toString();
                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);

                    } else if (adIds.size() < adsExpected || adIds.size() == 0) {
                        // Some copies failed: the count is reported against the target with the
                        // last ad error, and false is passed.
                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                .append(" Ads Copied to new AdSets | \n Ad Error: ").append(adErrors[0]).toString();
                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                    }
                } else if (campaignIds.size() < fragment.layers.size() && !adSetErrors[0].isEmpty()) {
                    // Only created ad sets can receive copies, so the target shrinks: 3 ads with 1
                    // of 2 ad sets created gives 3 instead of 6.
                    adsExpected = adSetIds.size() * campaignIds.size();
                    // Every copy into the created ad sets succeeded. The message names the ad set
                    // error, but true is still passed.
                    if (adIds.size() == adsExpected) {
                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                .append(" Ads Copied to new AdSets | \n AdSet Error: ").append(adSetErrors[0]).toString();
                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);
                    } else if (adIds.size() < adsExpected && !adErrors[0].isEmpty() || adIds.size() == 0) {
                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                .append(" Ads Copied to new AdSets | \n AdSet Error: ").append(adSetErrors[0])
                                .append(" | \n Ad Error: ").append(adErrors[0]).toString();
                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                    }
                }
            } else {
                // No ad set was created, so no copy counts are reported.
                UserSessionManager.zipAdAccount(fragment.adAccount, dialog, "All AdSet Creation Failed", false);
            }
            // Dialog Update End
        }

    }

    @Override
    public void onAdSetCreated(String adSetRealId) {
        // Recorded before any copy is sent, so by the time a copy callback reaches the completion
        // count, this ad set is already included in the summary.
        campaignIds.add(adSetRealId);
        // One copy request per source ad, all targeting this ad set.
        for (Object o : adSetIds) {
            AdModel adModel = (AdModel) o;
            try {
                // The prefix is "Ad - " plus the first interest's name plus " - ", the same for
                // every copy; for an interest named Running it is "Ad - Running - ".
                final String adName ="Ad - " + ((InterestModel) interests.get(0)).getName() + " - ";
                // The request body holds the target ad set, the status selected in the fragment,
                // and rename options carrying the prefix.
                JSONObject copyInfo = new JSONObject();
                copyInfo.put("adset_id", adSetRealId);
                copyInfo.put("status_option", fragment.statusSelected);
                JSONObject renameOptions = new JSONObject();
                renameOptions.put("rename_prefix", adName);
                copyInfo.put("rename_options", renameOptions);
                // Each request's callback updates the shared counter and lists, and completion is
                // judged across all copies in all ad sets, not just this one.
                fragment.apiClient.copyAds(adModel.getId(), copyInfo, new AdAccountsRepository.CopyAdsCallback() {
                    @Override
                    public void onFailure(VolleyError error, String errorMessage) {

                        // Counted before the completion test, so the final result includes this
                        // failure.
                        counts[0]++;
                        // Overwrites any earlier copy error, so only the last one appears in the
                        // summary.
                        adErrors[0] = errorMessage;
                        // Uses the same target and summary logic as the ad set failure path above.
                        if (counts[0] == adSetIds.size() * fragment.layers.size()) {

                            // Analytics Logging Start
                            fragment.analyticsTracker.logConfirmButtonSplit(fragment.adAccount.getId(), fragment.adAccount.getCurrency(), fragment.campaignName, fragment.objectiveSelected, fragment.cboOn, fragment.adSetName, fragment.budgetOption, splitTest, fragment.optimizationSelected, fragment.statusSelected, adsArray);
                            // Analytics Logging End

                            // Dialog Update Start
                            int layersSize = fragment.layers.size();
                            int adsExpected = adSetIds.size() * layersSize;
                            if (campaignIds.size() > 0) {
                                if (campaignIds.size() == fragment.layers.size()) {
                                    if (adIds.size() == adsExpected) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Completely Successful: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets").toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);

                                    } else if (adIds.size() < adsExpected || adIds.size() == 0) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n Ad Error: ")
                                                .append(adErrors[0]).toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                                    }
                                } else if (campaignIds.size() < fragment.layers.size() && !adSetErrors[0].isEmpty()) {
                                    adsExpected = adSetIds.size() * campaignIds.size();
                                    if (adIds.size() == adsExpected) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n AdSet Error: ")
                                                .append(adSetErrors[0]).toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);
                                    } else if (adIds.size() < adsExpected && !adErrors[0].isEmpty() || adIds.size() == 0) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n AdSet Error: ")
                                                .append(adSetErrors[0]).append(" | \n Ad Error: ").append(adErrors[0])
                                                .toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                                    }
                                }
                            } else {
                                UserSessionManager.zipAdAccount(fragment.adAccount, dialog, "All AdSet Creation Failed", false);
                            }
                            // Dialog Update End
                        }

                    }

                    @Override
                    public void onSuccess(String adCopyRealId) {

                        // Both the counter and adIds change before the test, so the last success
                        // is included in the copied count.
                        counts[0]++;
                        adIds.add(adCopyRealId);
                        // Only the result that makes the counter equal the target logs and
                        // reports.
                        if (counts[0] == adSetIds.size() * fragment.layers.size()) {

                            // Analytics Logging Start
                            fragment.analyticsTracker.logConfirmButtonSplit(fragment.adAccount.getId(), fragment.adAccount.getCurrency(), fragment.campaignName, fragment.objectiveSelected, fragment.cboOn, fragment.adSetName, fragment.budgetOption, splitTest, fragment.optimizationSelected, fragment.statusSelected, adsArray);
                            // Analytics Logging End

                            // Dialog Update Start
                            int layersSize = fragment.layers.size();
                            int adsExpected = adSetIds.size() * layersSize;
                            if (campaignIds.size() > 0) {
                                if (campaignIds.size() == fragment.layers.size()) {
                                    if (adIds.size() == adsExpected) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Completely Successful: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets").toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);

                                    } else if (adIds.size() < adsExpected || adIds.size() == 0) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n Ad Error: ")
                                                .append(adErrors[0]).toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                                    }
                                } else if (campaignIds.size() < fragment.layers.size() && !adSetErrors[0].isEmpty()) {
                                    adsExpected = adSetIds.size() * campaignIds.size();
                                    if (adIds.size() == adsExpected) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n AdSet Error: ")
                                                .append(adSetErrors[0]).toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, true);
                                    } else if (adIds.size() < adsExpected && !adErrors[0].isEmpty() || adIds.size() == 0) {
                                        StringBuilder builder = AppUiHelpers.newStringBuilder("Task Partially Executed: \n 1 Campaign Created, \n");
                                        AppUiHelpers.appendSize(campaignIds, builder, "/");
                                        AppUiHelpers.appendSize(fragment.layers, builder, " AdSets Created & \n");
                                        String message = builder.append(adIds.size()).append("/").append(adsExpected)
                                                .append(" Ads Copied to new AdSets | \n AdSet Error: ")
                                                .append(adSetErrors[0]).append(" | \n Ad Error: ").append(adErrors[0])
                                                .toString();
                                        UserSessionManager.zipAdAccount(fragment.adAccount, dialog, message, false);
                                    }
                                }
                            } else {
                                UserSessionManager.zipAdAccount(fragment.adAccount, dialog, "All AdSet Creation Failed", false);
                            }
                            // Dialog Update End
                        }
                    }
                });
            } catch (JSONException e) {
                // If building the request body fails, that ad's copy is never sent and the counter
                // does not advance for it.
                e.printStackTrace();
            }
        }
    }

}
