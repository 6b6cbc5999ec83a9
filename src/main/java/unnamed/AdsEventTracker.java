/*
 * Builds Android Bundles that describe an ad set, an ad account or a subscription, so the values
 * can be passed along as string key-value pairs. Each builder starts from a two-entry bundle made
 * by AppUiHelpers.pairBundle and then adds the remaining fields one by one with putString.
 * Booleans, ints and dates are turned into text first, so every value in every bundle is a String.
 * The constructor creates a UserDataLogger bound to the activity, but none of the builders use it.
 */
package unnamed;

import java.util.Objects;

import android.app.Activity;
import android.os.Bundle;

public class AdsEventTracker {

    public final UserDataLogger logger;

    public AdsEventTracker(Activity context) {
      // A null activity fails here with a NullPointerException whose message is "context", before
      // any logger is created.
      Objects.requireNonNull(context, "context");
      this.logger = new UserDataLogger(context, null, null);
    }

    public final Bundle buildAdSetBundle(String adSetId, String adSetName, String accountId, String campaignId, String objective, String optimizationGoal, String status) {
        Bundle bundle = AppUiHelpers.pairBundle("adset_id", adSetId, "adSet_name", adSetName);
        bundle.putString("account_id", accountId);
        bundle.putString("campaign_id", campaignId);
        bundle.putString("objective", objective);
        bundle.putString("optimization_goal", optimizationGoal);
        bundle.putString("status", status);
        return bundle;
    }

    public final Bundle buildAdAccountBundle(String accountId, String currency, String campaignName, String objective,
                                             boolean multi_advertiser, String adSetName, String budget,
                                             boolean isDaily, String optimizationGoal, String status) {
        Bundle bundle = AppUiHelpers.pairBundle("account_id", accountId, "adAcc_currency", currency);
        bundle.putString("campaign_name", campaignName);
        bundle.putString("objective", objective);
        // The multi_advertiser flag is stored under the key "cbo" as the text "true" or "false".
        bundle.putString("cbo", String.valueOf(multi_advertiser));
        bundle.putString("adSet_name", adSetName);

        // Only one budget key is written: "daily_budget" when isDaily is true, otherwise
        // "lifetime_budget". Code that reads the bundle must check both keys.
        if (isDaily)
            bundle.putString("daily_budget",budget);
      else
            bundle.putString("lifetime_budget",budget);

        bundle.putString("optimization_goal", optimizationGoal);
        bundle.putString("status", status);

        return bundle;
    }

    public Bundle buildSubscriptionBundle(String name, String email, String country, String gender, String plan_checkout,
                                                 String plan, String a_status, String a_invoice_status,
                                                 DateValue a_current_period_start, DateValue a_current_period_end,
                                                 DateValue a_current_period_end_old, int total_months) {
        Bundle bundle = AppUiHelpers.pairBundle("name", name, "email", email);
        // Bundle keys are case-sensitive, so "Country" and "GenderU" must be matched exactly as
        // written.
        bundle.putString("Country", country);
        bundle.putString("GenderU", gender);
        bundle.putString("plan_checkout", plan_checkout);
        bundle.putString("plan", plan);
        bundle.putString("a_status", a_status);
        bundle.putString("a_invoice_status", a_invoice_status);

      // A missing date is stored as the literal string "null" rather than left out, so all three
      // period keys are always present. A non-null date is stored as the text of
      // toDate().toString().
      if(a_current_period_start == null)
        bundle.putString("a_current_period_start", "null");
      else
        bundle.putString("a_current_period_start", a_current_period_start.toDate().toString());
      if(a_current_period_end == null)
        bundle.putString("a_current_period_end", "null");
      else
        bundle.putString("a_current_period_end", a_current_period_end.toDate().toString());
      if(a_current_period_end_old == null)
        bundle.putString("a_current_period_end_old", "null");
      else
        bundle.putString("a_current_period_end_old", a_current_period_end_old.toDate().toString());


      // total_months is stored as decimal text, for example 12 becomes "12".
      bundle.putString("total_months", String.valueOf(total_months));
        return bundle;
    }
}
