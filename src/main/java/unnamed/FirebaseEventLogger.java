/*
 * Sends each app event to two analytics sinks: Firebase Analytics through analytics, and an
 * AppEventsLogger reached through facebookEvents.logger.logger. Where an event carries parameters,
 * each sink gets its own Bundle, often built by AdsEventTracker's buildAdAccountBundle or
 * buildSubscriptionBundle. Where both sinks carry a boolean, Firebase keeps it typed while the
 * second sink gets it as text. Purchase and renewal take their values from an AdAccountStore,
 * while the withdrawn, support and subscription-button events use UserSessionManager.currentUser
 * or explicit arguments. Several events also refresh Firebase user properties through
 * setUserProperties, and parameterless or list-name events share logPlainEvent and logListEvent.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lanvalin.adboost.Models.UserModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

import org.json.JSONArray;

public class FirebaseEventLogger {
    /**
     * Obtained once from FirebaseAnalytics.getInstance for the activity passed to the constructor;
     * every Firebase event and user property in this class goes through it.
     */
    public final FirebaseAnalytics analytics;
    /**
     * The second sink. Its logger.logger chain yields the AppEventsLogger, and it also supplies
     * the buildAdAccountBundle and buildSubscriptionBundle helpers used below.
     */
    public AdsEventTracker facebookEvents;
    /**
     * Both sinks are created here from the same activity, so every log method can be used as soon
     * as construction returns.
     */
    public FirebaseEventLogger(Activity activity) {
        this.analytics = FirebaseAnalytics.getInstance(activity);
        facebookEvents = new AdsEventTracker(activity);

    }


    // Helper method to bundle ad information
    public final Bundle buildAdBundle(String accountId, String adAccName, String campaignName,
                                 String objective, boolean isCBO, String adSetName, String budget,
                                 boolean isDailyBudget, String	optimizationGoal, String adSetTargetingA) {
        // Only one of daily_budget or lifetime_budget is written, chosen by isDailyBudget. The
        // adAccName argument is stored under the key adAcc_currency.
        Bundle bundle = new Bundle();
        bundle.putString("account_id", accountId);
        bundle.putString("adAcc_currency", adAccName);
        bundle.putString("campaign_name", campaignName);
        bundle.putString("objective", objective);
        bundle.putBoolean("cbo", isCBO);
        bundle.putString("adSet_name", adSetName);
        if (isDailyBudget) {
            bundle.putString("daily_budget", budget);
        } else {
            bundle.putString("lifetime_budget", budget);
        }
        bundle.putString("optimization_goal", optimizationGoal);
        // Values longer than 100 characters are split into numbered keys
        if (adSetTargetingA != null) {
            if (adSetTargetingA.length() <= 100) {
                bundle.putString("targeting", adSetTargetingA);
            } else {
                // For example, a 250-character value gives targeting1 with characters 0 to 99,
                // targeting2 with 100 to 199 and targeting3 with the last 50. Exactly 200
                // characters gives targeting1 and targeting2 of 100 each, because the loop stops
                // once 100 or fewer remain. The plain targeting key appears only when the whole
                // value fits in one chunk.
                int count = 1;
                while (adSetTargetingA.length() > 100) {
                    String charStr = adSetTargetingA.substring(0, 100);
                    bundle.putString("targeting".concat(String.valueOf(count)), charStr);
                    adSetTargetingA = adSetTargetingA.substring(100);
                    count++;
                }
                bundle.putString("targeting".concat(String.valueOf(count)), adSetTargetingA);
            }
        }
        return bundle;
    }


    /**
     * Uses the same 100-character targeting split as buildAdBundle, but the bundle is keyed by ad
     * set, account and campaign ids and has no budget or cbo entries.
     */
    public final Bundle buildAdSetBundle(String adSetId, String adSetName, String adAccountID, String campaignID,
                                    String Objective, String optimizationGoal, String adSetTargeting) {
        Bundle bundle = new Bundle();
        bundle.putString("adset_id", adSetId);
        bundle.putString("adSet_name", adSetName);
        bundle.putString("account_id", adAccountID);
        bundle.putString("campaign_id", campaignID);
        bundle.putString("objective", Objective);
        bundle.putString("optimization_goal", optimizationGoal);
        // Values longer than 100 characters are split into numbered keys
        if (adSetTargeting != null) {
            if (adSetTargeting.length() <= 100) {
                bundle.putString("targeting", adSetTargeting);
            } else {
                int count = 1;
                while (adSetTargeting.length() > 100) {
                    String charStr = adSetTargeting.substring(0, 100);
                    bundle.putString("targeting".concat(String.valueOf(count)), charStr);
                    adSetTargeting = adSetTargeting.substring(100);
                    count++;
                }
                bundle.putString("targeting".concat(String.valueOf(count)), adSetTargeting);
            }
        }
        return bundle;
    }

    // Method to log confirm button layering event
    public void logConfirmButtonLayering(String accountId, String adAccName, String campaignName,
                                         String Objective, boolean isCBO, String adSetName, String budget,
                                         boolean isDailyBudget, String optimizationGoal, String adAccStatus, String adSetTargetingA) {
        // Firebase gets the buildAdBundle result, including the split targeting. The second sink's
        // bundle comes from buildAdAccountBundle, which receives adAccStatus but not the targeting
        // text.
        Bundle bundle = buildAdBundle(accountId, adAccName, campaignName, Objective, isCBO,
                adSetName,budget,isDailyBudget,optimizationGoal,adSetTargetingA);
        analytics.logEvent("confirm_button_layering", bundle);
        //Facebook Events
        Bundle fbBundle = facebookEvents.buildAdAccountBundle(accountId, adAccName, campaignName, Objective, isCBO,
                adSetName,budget,isDailyBudget,optimizationGoal, adAccStatus);

        // Both sinks log under the same event name, so the two records can be matched by name.
        facebookEvents.logger.logger.logEvent("confirm_button_layering", fbBundle);
    }

    // Method to log confirm button split event
    public void logConfirmButtonSplit(String accountId, String adAccName, String campaignName,
                                      String Objective, boolean isCBO, String adSetName, String budget,
                                      boolean isDailyBudget, String optimizationGoal, String adAccStatus, JSONArray adSetTargetingA) {
        Bundle bundle = new Bundle();
        bundle.putString("account_id", accountId);
        bundle.putString("adAcc_currency", adAccName);
        bundle.putString("campaign_name", campaignName);
        bundle.putString("objective", Objective);
        bundle.putBoolean("cbo", isCBO);
        bundle.putString("adSet_name", adSetName);
        if (isDailyBudget) {
            bundle.putString("daily_budget", budget);
        } else {
            bundle.putString("lifetime_budget", budget);
        }
        bundle.putString("optimization_goal", optimizationGoal);

        // Values longer than 100 characters are split into numbered keys
        String allAdSetTargetingS = adSetTargetingA.toString();
        // The JSON array's toString text is split like the targeting strings, but under
        // allAdSetTargeting keys. adSetTargetingA must be non-null, since toString is called on it
        // directly.
        if (allAdSetTargetingS.length() <= 100) {
            bundle.putString("allAdSetTargeting", allAdSetTargetingS);
        } else {
            int count = 1;
            while (allAdSetTargetingS.length() > 100) {
                String charStr = allAdSetTargetingS.substring(0,100);
                bundle.putString("allAdSetTargeting".concat(String.valueOf(count)), charStr);
                allAdSetTargetingS = allAdSetTargetingS.substring(100);
                count++;
            }
            bundle.putString("allAdSetTargeting".concat(String.valueOf(count)), allAdSetTargetingS);
            // count here is the suffix of the last chunk, which equals the number of keys written:
            // 3 for a 250-character text.
            Log.e("Number Total", String.valueOf(count));
        }
        analytics.logEvent("confirm_button_split", bundle);

        //Facebook Events

        Bundle fbBundle = new Bundle();
        // This bundle is built by hand rather than through buildAdAccountBundle. cbo goes in as
        // text, status carries adAccStatus, and no targeting is sent to this sink.
        fbBundle.putString("account_id", accountId);
        fbBundle.putString("adAcc_currency", adAccName);
        fbBundle.putString("campaign_name", campaignName);
        fbBundle.putString("objective", Objective);
        fbBundle.putString("cbo", String.valueOf(isCBO));
        fbBundle.putString("adSet_name", adSetName);
        if (isDailyBudget) {
            fbBundle.putString("daily_budget", budget);
        } else {
            fbBundle.putString("lifetime_budget", budget);
        }
        fbBundle.putString("optimization_goal", optimizationGoal);
        fbBundle.putString("status", adAccStatus);

        facebookEvents.logger.logger.logEvent("confirm_button_split", fbBundle);
    }






    // Method to log stats button split event
    public void logStatsButtonSplit(String accountId, String adAccName, String campaignName,
                                    String Objective, boolean isCBO, String adSetName, String budget,
                                    boolean isDailyBudget, String optimizationGoal, String adAccStatus, String adSetTargetingA) {
        // Same pair of bundles as logConfirmButtonLayering; only the event name differs.
        Bundle bundle = buildAdBundle(accountId, adAccName, campaignName, Objective, isCBO,
                adSetName,budget,isDailyBudget,optimizationGoal,adSetTargetingA);
        analytics.logEvent("stats_button_split", bundle);

        Bundle fbBundle = facebookEvents.buildAdAccountBundle(accountId, adAccName, campaignName, Objective, isCBO,
                adSetName,budget,isDailyBudget,optimizationGoal, adAccStatus);

        facebookEvents.logger.logger.logEvent("stats_button_split", fbBundle);


    }

    /**
     * Overwrites twelve Firebase user properties in one call. location is stored as Country and
     * gender as GenderU, dates are sent as Date.toString text, and total_months as its decimal
     * string. Each property is set on every call, so callers must pass current values for all
     * arguments, not only the changed ones.
     */
    public void setUserProperties(String name, String email, String location, String gender, String planCheckout, String plan, String a_status, String a_invoice_status,
                                  DateValue a_current_period_start, DateValue a_current_period_end, DateValue a_current_period_end_old, int total_months) {
        analytics.setUserProperty("name", name);
        analytics.setUserProperty("email", email);
        analytics.setUserProperty("Country", location);
        analytics.setUserProperty("GenderU", gender);
        analytics.setUserProperty("plan_checkout", planCheckout);
        analytics.setUserProperty("plan", plan);
        analytics.setUserProperty("a_status", a_status);
        analytics.setUserProperty("a_invoice_status", a_invoice_status);
        // A null date is passed on as null instead of calling toDate on it.
        if (a_current_period_start == null) {
            analytics.setUserProperty("a_current_period_start", null);
        } else {
            analytics.setUserProperty("a_current_period_start", a_current_period_start.toDate().toString());
        }
        if (a_current_period_end == null) {
            analytics.setUserProperty("a_current_period_end", null);
        } else {
            analytics.setUserProperty("a_current_period_end", a_current_period_end.toDate().toString());
        }
        if (a_current_period_end_old == null) {
            analytics.setUserProperty("a_current_period_end_old", null);
        } else {
            analytics.setUserProperty("a_current_period_end_old", a_current_period_end_old.toDate().toString());
        }
        analytics.setUserProperty("total_months", String.valueOf(total_months));
    }

    // Method to log purchase event
    public void logPurchase(AdAccountStore adAccountStore, boolean zapierStatus) {

        // String.valueOf turns a missing value into the text null, which parseBoolean reads as
        // false. Only text equal to true, ignoring case, yields true.
        boolean planFirstBuy = Boolean.parseBoolean(String.valueOf(adAccountStore.get("plan_first_buy")));

        String userName = adAccountStore.get("name", String.class);
        String userEmail = adAccountStore.get("email",String.class);
        String location = adAccountStore.get("location", String.class);
        String gender = adAccountStore.get("gender", String.class);
        String planCheckOut = adAccountStore.get("plan_checkout", String.class);
        String plan = adAccountStore.get("plan", String.class);
        String aStatus = adAccountStore.get("a_status", String.class);
        String aInvoiceStatus = adAccountStore.get("a_invoice_status", String.class);
        DateValue aCurrentPeriodStart = adAccountStore.getDate("a_current_period_start");
        DateValue aCurrentPeriodEnd = adAccountStore.getDate("a_current_period_end");
        DateValue aCurrentPeriodEndOld = adAccountStore.getDate("a_current_period_end_old");
        // Unlike parseBoolean, parseInt rejects the text null with NumberFormatException, so
        // total_months must be present and numeric for the event to be logged.
        int total_months = Integer.parseInt(String.valueOf(adAccountStore.get("total_months")));

        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", plan);
        // current_plan_ending is written in both cases, holding null when the store has no period
        // end.
        if (aCurrentPeriodEnd != null) {
            bundle.putString("current_plan_ending", aCurrentPeriodEnd.toDate().toString());
        } else {
            bundle.putString("current_plan_ending", null);
        }
        bundle.putBoolean("plan_first_buy", planFirstBuy);
        // isRenewal is fixed at false here, and lateVerified carries zapierStatus. Only when
        // zapierStatus is true is purchaseHappenedOn added, taken from the period start.
        bundle.putBoolean("isRenewal", false);
        bundle.putBoolean("lateVerified", zapierStatus);
        if (zapierStatus) {
            if (aCurrentPeriodStart != null) {
                bundle.putString("purchaseHappenedOn", aCurrentPeriodStart.toDate().toString());
            } else {
                bundle.putString("purchaseHappenedOn", null);
            }
        }

        // User properties are refreshed before the purchase event is logged, so the event is
        // recorded against the updated properties.
        setUserProperties(userName, userEmail, location, gender, planCheckOut, plan, aStatus, aInvoiceStatus,
                aCurrentPeriodStart, aCurrentPeriodEnd, aCurrentPeriodEndOld, total_months);

        // The invoice number is sent as text; a missing number becomes the text null.
        bundle.putString("transaction_id", String.valueOf(adAccountStore.get("a_invoice_number")));
        bundle.putString("affiliation", "Stripe");

        // The currency follows the stored location: exactly India gives INR and getPlanPrice with
        // false, anything else gives USD with true. location must be non-null, since equals is
        // called on it. The price text is parsed and rounded half-up to two places, so 19.995 is
        // sent as 20.0.
        if (adAccountStore.get("location", String.class).equals("India")) {
            bundle.putString("currency", "INR");
            BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), false))).setScale(2, RoundingMode.HALF_UP);
            bundle.putDouble("value", decimal.doubleValue());
        } else {
            bundle.putString("currency", "USD");
            BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), true))).setScale(2, RoundingMode.HALF_UP);
            bundle.putDouble("value", decimal.doubleValue());
        }
        analytics.logEvent("purchase", bundle);

        //Facebook Events
        boolean fbPlanFirstBuy = Boolean.parseBoolean(String.valueOf(adAccountStore.get("plan_first_buy")));
        String fbUserName = adAccountStore.get("name", String.class);
        String fbUserEmail = adAccountStore.get("email", String.class);
        String fbLocation = adAccountStore.get("location", String.class);
        String fbGender = adAccountStore.get("gender", String.class);
        String fbPlanCheckOut = adAccountStore.get("plan_checkout", String.class);
        String fbPlan = adAccountStore.get("plan", String.class);
        String fbStatus = adAccountStore.get("a_status", String.class);
        String fbInvoiceStatus = adAccountStore.get("a_invoice_status", String.class);
        DateValue fbPeriodStart = adAccountStore.getDate("a_current_period_start");
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(fbUserName, fbUserEmail, fbLocation, fbGender, fbPlanCheckOut,
                fbPlan, fbStatus, fbInvoiceStatus, fbPeriodStart, adAccountStore.getDate("a_current_period_end"),
                adAccountStore.getDate("a_current_period_end_old"),
                Integer.parseInt(String.valueOf(adAccountStore.get("total_months"))));
        // The bundle's userId and the logger-wide setUserID both take firebase_user_id, so this
        // sink's events carry the same id either way.
        fbBundle.putString("userId", adAccountStore.get("firebase_user_id", String.class));
        AppEventsLogger.setUserID(adAccountStore.get("firebase_user_id", String.class));
        fbBundle.putString("plan_first_buy", String.valueOf(fbPlanFirstBuy));
        fbBundle.putString("isRenewal", String.valueOf(false));
        fbBundle.putString("lateVerified", String.valueOf(zapierStatus));
        // When the period start is missing, this sink receives the literal text null rather than a
        // null value, unlike the Firebase bundle.
        if (zapierStatus) {
            if (fbPeriodStart != null) {
                fbBundle.putString("purchaseHappenedOn", fbPeriodStart.toDate().toString());
            } else {
                fbBundle.putString("purchaseHappenedOn", "null");
            }
        }
        fbBundle.putString("fb_content_id", String.valueOf(adAccountStore.get("a_invoice_number")));
        // The amount and Currency object are chosen by the same India test and passed to
        // logPurchase as arguments. fb_currency still records the code as text in the bundle.
        BigDecimal fbAmount;
        Currency fbCurrency;
        if (adAccountStore.get("location", String.class).equals("India")) {
            fbBundle.putString("fb_currency", "INR");
            fbAmount = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), false))).setScale(2, RoundingMode.HALF_UP);
            fbCurrency = Currency.getInstance("INR");
        } else {
            fbBundle.putString("fb_currency", "USD");
            fbAmount = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), true))).setScale(2, RoundingMode.HALF_UP);
            fbCurrency = Currency.getInstance("USD");
        }
        AppEventsLogger.setUserID(adAccountStore.get("firebase_user_id", String.class));
        // bdayN must be non-null. Dashes are removed, so 1990-05-17 becomes 19900517.
        String birthday = adAccountStore.get("bdayN", String.class).replaceAll("-", "");
        // Map the gender to a single-letter code, anything else is sent empty
        String genderCode;
        // A switch on a String throws NullPointerException when the value is null, so gender must
        // be present in the store.
        switch (fbGender) {
            case "Male":
                genderCode = "m";
                break;
            case "Female":
                genderCode = "f";
                break;
            default:
                genderCode = "";
                break;
        }
        // The arguments follow setUserData's order: email, first name, last name, phone, date of
        // birth, gender, city, state, zip, country. Phone, city, state and zip are null, and
        // locationCode fills the country slot.
        AppEventsLogger.setUserData(fbUserEmail, adAccountStore.get("first_name", String.class),
                adAccountStore.get("last_name", String.class), null, birthday, genderCode, null, null, null,
                adAccountStore.get("locationCode", String.class));
        // This is the same logger the other events use; its logPurchase takes the amount and
        // Currency separately from the parameter bundle.
        AppEventsLogger recorder = facebookEvents.logger.logger;
        // An explicitly logged (not implicit) purchase.
        recorder.logPurchase(fbAmount, fbCurrency, fbBundle);
    }

    // Method to log renewal event
    public void logRenewal(AdAccountStore adAccountStore, boolean zapierStatus) {

        boolean planFirstBuy = Boolean.parseBoolean(String.valueOf(adAccountStore.get("plan_first_buy")));

        String userName = adAccountStore.get("name", String.class);
        String userEmail = adAccountStore.get("email",String.class);
        String location = adAccountStore.get("location", String.class);
        String gender = adAccountStore.get("gender", String.class);
        String planCheckOut = adAccountStore.get("plan_checkout", String.class);
        String plan = adAccountStore.get("plan", String.class);
        String aStatus = adAccountStore.get("a_status", String.class);
        String aInvoiceStatus = adAccountStore.get("a_invoice_status", String.class);
        DateValue aCurrentPeriodStart = adAccountStore.getDate("a_current_period_start");
        DateValue aCurrentPeriodEnd = adAccountStore.getDate("a_current_period_end");
        DateValue aCurrentPeriodEndOld = adAccountStore.getDate("a_current_period_end_old");
        // As in logPurchase, a missing or non-numeric total_months throws NumberFormatException
        // before anything is logged.
        int total_months = Integer.parseInt(String.valueOf(adAccountStore.get("total_months")));

        Bundle bundle = new Bundle();
        // This mirrors logPurchase, but isRenewal is true. zapierStatus goes under
        // isOfflineRenewal, and renewalHappenedOn replaces purchaseHappenedOn.
        bundle.putString("plan_selected", plan);
        if (aCurrentPeriodEnd != null) {
            bundle.putString("current_plan_ending", aCurrentPeriodEnd.toDate().toString());
        } else {
            bundle.putString("current_plan_ending", null);
        }
        bundle.putBoolean("plan_first_buy", planFirstBuy);
        bundle.putBoolean("isRenewal", true);
        bundle.putBoolean("isOfflineRenewal", zapierStatus);
        if (zapierStatus) {
            if (aCurrentPeriodStart != null) {
                bundle.putString("renewalHappenedOn", aCurrentPeriodStart.toDate().toString());
            } else {
                bundle.putString("renewalHappenedOn", null);
            }
        }

        setUserProperties(userName, userEmail, location, gender, planCheckOut, plan, aStatus, aInvoiceStatus,
                aCurrentPeriodStart, aCurrentPeriodEnd, aCurrentPeriodEndOld, total_months);

        bundle.putString("transaction_id", String.valueOf(adAccountStore.get("a_invoice_number")));
        bundle.putString("affiliation", "Stripe");

        if (adAccountStore.get("location", String.class).equals("India")) {
            bundle.putString("currency", "INR");
            BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), false))).setScale(2, RoundingMode.HALF_UP);
            bundle.putDouble("value", decimal.doubleValue());
        } else {
            bundle.putString("currency", "USD");
            BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), true))).setScale(2, RoundingMode.HALF_UP);
            bundle.putDouble("value", decimal.doubleValue());
        }
        // The Firebase event name stays purchase, so renewals are told apart from first purchases
        // only by the isRenewal parameter.
        analytics.logEvent("purchase", bundle);

        //Facebook Events
        boolean fbPlanFirstBuy = Boolean.parseBoolean(String.valueOf(adAccountStore.get("plan_first_buy")));
        String fbUserName = adAccountStore.get("name", String.class);
        String fbUserEmail = adAccountStore.get("email", String.class);
        String fbLocation = adAccountStore.get("location", String.class);
        String fbGender = adAccountStore.get("gender", String.class);
        String fbPlanCheckOut = adAccountStore.get("plan_checkout", String.class);
        String fbPlan = adAccountStore.get("plan", String.class);
        String fbStatus = adAccountStore.get("a_status", String.class);
        String fbInvoiceStatus = adAccountStore.get("a_invoice_status", String.class);
        DateValue fbPeriodStart = adAccountStore.getDate("a_current_period_start");
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(fbUserName, fbUserEmail, fbLocation, fbGender, fbPlanCheckOut,
                fbPlan, fbStatus, fbInvoiceStatus, fbPeriodStart, adAccountStore.getDate("a_current_period_end"),
                adAccountStore.getDate("a_current_period_end_old"),
                Integer.parseInt(String.valueOf(adAccountStore.get("total_months"))));
        fbBundle.putString("userId", adAccountStore.get("firebase_user_id", String.class));
        AppEventsLogger.setUserID(adAccountStore.get("firebase_user_id", String.class));
        fbBundle.putString("plan_first_buy", String.valueOf(fbPlanFirstBuy));
        fbBundle.putString("isRenewal", String.valueOf(true));
        fbBundle.putString("isOfflineRenewal", String.valueOf(zapierStatus));
        if (zapierStatus) {
            if (fbPeriodStart != null) {
                fbBundle.putString("renewalHappenedOn", fbPeriodStart.toDate().toString());
            } else {
                fbBundle.putString("renewalHappenedOn", "null");
            }
        }
        fbBundle.putString("fb_content_id", String.valueOf(adAccountStore.get("a_invoice_number")));
        BigDecimal fbAmount;
        if (adAccountStore.get("location", String.class).equals("India")) {
            fbBundle.putString("fb_currency", "INR");
            fbAmount = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), false))).setScale(2, RoundingMode.HALF_UP);
            Currency.getInstance("INR");
        } else {
            fbBundle.putString("fb_currency", "USD");
            fbAmount = BigDecimal.valueOf(Double.parseDouble(UserSessionManager.getPlanPrice(adAccountStore.get("plan", String.class), true))).setScale(2, RoundingMode.HALF_UP);
            Currency.getInstance("USD");
        }
        // Instead of logPurchase, this sink gets a custom Renewal event, and the amount travels in
        // the bundle as _valueToSum text, e.g. 20.0 for a rounded price of 20.00.
        fbBundle.putString("_valueToSum", String.valueOf(fbAmount.doubleValue()));
        AppEventsLogger.setUserID(adAccountStore.get("firebase_user_id", String.class));
        String birthday = adAccountStore.get("bdayN", String.class).replaceAll("-", "");
        // Map the gender to a single-letter code, anything else is sent empty
        String genderCode;
        switch (fbGender) {
            case "Male":
                genderCode = "m";
                break;
            case "Female":
                genderCode = "f";
                break;
            default:
                genderCode = "";
                break;
        }
        AppEventsLogger.setUserData(fbUserEmail, adAccountStore.get("first_name", String.class),
                adAccountStore.get("last_name", String.class), null, birthday, genderCode, null, null, null,
                adAccountStore.get("locationCode", String.class));
        // The event name here is Renewal, while the Firebase side logged purchase for the same
        // action.
        facebookEvents.logger.logger.logEvent("Renewal", fbBundle);
    }

    // Method to log withdrawn via failed event
    public void logWithdrawnViaFailed(String planS, String sNo, String cNo, String lNo, String adAccZipped, String swapAdAcc) {
        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", planS);
        bundle.putString("searches_left", sNo);
        bundle.putString("clicks_left", cNo);
        bundle.putString("lists_left", lNo);
        bundle.putString("adAccount_zipped", adAccZipped);
        bundle.putString("swapAdAcc", swapAdAcc);
        // UserSessionManager.currentUser must be set, since its getters are called with no null
        // check.
        UserModel user = UserSessionManager.currentUser;
        // The Firebase user properties take the user's stored plan, while the second sink's bundle
        // below puts planS in the plan slot.
        setUserProperties(
                user.getName(),user.getEmail(),user.getLocation(),user.getGender(),
                user.getPlan_checkout(),user.getPlan(),user.getA_status(),user.getA_invoice_status(),
                user.getA_current_period_start(),user.getA_current_period_end(),user.getA_current_period_end_old()
                ,user.getTotal_months() );
        analytics.logEvent("withdrawn_via_failed", bundle);

        UserModel fbUser = UserSessionManager.currentUser;
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(
                fbUser.getName(),fbUser.getEmail(),fbUser.getLocation(),fbUser.getGender(),
                fbUser.getPlan_checkout(),planS,fbUser.getA_status(),fbUser.getA_invoice_status(),
                fbUser.getA_current_period_start(),fbUser.getA_current_period_end(),fbUser.getA_current_period_end_old()
                ,fbUser.getTotal_months() );
        // The five counters and flags are added on top of the subscription bundle, matching the
        // Firebase event's keys except plan_selected, which this sink gets through the plan
        // argument instead.
        fbBundle.putString("searches_left", sNo);
        fbBundle.putString("clicks_left", cNo);
        fbBundle.putString("lists_left", lNo);
        fbBundle.putString("adAccount_zipped", adAccZipped);
        fbBundle.putString("swapAdAcc", swapAdAcc);
        facebookEvents.logger.logger.logEvent("withdrawn_via_failed", fbBundle);

    }

    // Method to log withdrawn via sub event
    public void logWithdrawnViaSub(String sNo, String cNo, String lNo, String adAccZipped, String swapAdAcc) {
        Bundle bundle = new Bundle();
        bundle.putString("searches_left", sNo);
        bundle.putString("clicks_left", cNo);
        bundle.putString("lists_left", lNo);
        bundle.putString("adAccount_zipped", adAccZipped);
        bundle.putString("swapAdAcc", swapAdAcc);
        // This works like logWithdrawnViaFailed without a selected plan: both sinks use the
        // current user's stored plan.
        UserModel user = UserSessionManager.currentUser;
        setUserProperties(
                user.getName(),user.getEmail(),user.getLocation(),user.getGender(),
                user.getPlan_checkout(),user.getPlan(),user.getA_status(),user.getA_invoice_status(),
                user.getA_current_period_start(),user.getA_current_period_end(),user.getA_current_period_end_old()
                ,user.getTotal_months() );
        analytics.logEvent("withdrawn_via_sub", bundle);

        UserModel fbUser = UserSessionManager.currentUser;
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(
                fbUser.getName(),fbUser.getEmail(),fbUser.getLocation(),fbUser.getGender(),
                fbUser.getPlan_checkout(),fbUser.getPlan(),fbUser.getA_status(),fbUser.getA_invoice_status(),
                fbUser.getA_current_period_start(),fbUser.getA_current_period_end(),fbUser.getA_current_period_end_old()
                ,fbUser.getTotal_months() );
        fbBundle.putString("searches_left", sNo);
        fbBundle.putString("clicks_left", cNo);
        fbBundle.putString("lists_left", lNo);
        fbBundle.putString("adAccount_zipped", adAccZipped);
        fbBundle.putString("swapAdAcc", swapAdAcc);
        facebookEvents.logger.logger.logEvent("withdrawn_via_sub", fbBundle);
    }


    // Method to log support button event
    public void logSupportButton() {
        // Firebase receives no parameters; only the second sink gets the current user's
        // subscription details.
        analytics.logEvent("support_button", null);

        UserModel user = UserSessionManager.currentUser;
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(
                user.getName(),user.getEmail(),user.getLocation(),user.getGender(),
                user.getPlan_checkout(),user.getPlan(),user.getA_status(),user.getA_invoice_status(),
                user.getA_current_period_start(),user.getA_current_period_end(),user.getA_current_period_end_old()
                ,user.getTotal_months() );
        facebookEvents.logger.logger.logEvent("support_button", fbBundle);
    }




    // Method to log create_list_button_l
    public void logCreateListButton(String listNameS, String countNo) {
        // Both sinks receive the same two keys, but in separately built bundles.
        Bundle bundle = new Bundle();
        bundle.putString("list_name", listNameS);
        bundle.putString("lists_left", countNo);
        analytics.logEvent("create_list_button_l", bundle);

        Bundle fbBundle = new Bundle();
        fbBundle.putString("list_name", listNameS);
        fbBundle.putString("lists_left", countNo);
        facebookEvents.logger.logger.logEvent("create_list_button_l", fbBundle);

    }



    // A screen or button event with no parameters, sent to both sinks.
    private void logPlainEvent(String eventName) {
        analytics.logEvent(eventName, null);
        facebookEvents.logger.logger.logEvent(eventName, null);
    }

    // A list detail event: both sinks receive the list's name.
    private void logListEvent(String eventName, String listName) {
        // Each sink gets its own Bundle holding the single list_name key.
        Bundle bundle = new Bundle();
        bundle.putString("list_name", listName);
        analytics.logEvent(eventName, bundle);

        Bundle fbBundle = new Bundle();
        fbBundle.putString("list_name", listName);
        facebookEvents.logger.logger.logEvent(eventName, fbBundle);
    }

    /**
     * This overload converts the count with String.valueOf, so 3 is sent as the text "3", the same
     * as the String overload.
     */
    public void logCreateListButton(String listNameS, int countNo) {
        logCreateListButton(listNameS, String.valueOf(countNo));
    }

    public void logAboutButton() {
        logPlainEvent("about_button");
    }

    public void logFAQButton() {
        logPlainEvent("faq_button");
    }

    public void logCommunityButton() {
        logPlainEvent("community_button");
    }

    public void logSwapAdAccountsButton() {
        logPlainEvent("swap_ad_accounts_button");
    }

    public void logUnlockListsButton() {
        logPlainEvent("unlock_lists_button");
    }

    // Like the support button: the Firebase event carries no parameters, the second sink gets the
    // user details passed in.
    public void logSubscriptionButton(String name, String email, String location, String gender, String planCheckout, String plan,
                                      String aStatus, String aInvoiceStatus, DateValue periodStart, DateValue periodEnd,
                                      DateValue periodEndOld, int totalMonths) {
        analytics.logEvent("subscription_button", null);
        // The bundle is built only from the arguments, not from UserSessionManager.currentUser as
        // in logSupportButton.
        Bundle fbBundle = facebookEvents.buildSubscriptionBundle(name, email, location, gender, planCheckout, plan, aStatus,
                aInvoiceStatus, periodStart, periodEnd, periodEndOld, totalMonths);
        facebookEvents.logger.logger.logEvent("subscription_button", fbBundle);
    }

    public void logAddToListScreen() {
        logPlainEvent("screen_add_to_list");
    }

    public void logScreenListDetail(String listName) {
        logListEvent("screen_list_detail", listName);
    }

    public void logListDetailMoveButton(String listName) {
        logListEvent("move_to_list_button_ld", listName);
    }

    public void logListDetailCopyButton(String listName) {
        logListEvent("copy_to_list_button_ld", listName);
    }

    public void logAddToAdSetButtonListDetail(String listName) {
        logListEvent("add_to_adSet_button_ld", listName);
    }

    public void logListDetailDeleteButton(String listName) {
        logListEvent("delete_button_ld", listName);
    }

    /**
     * This logs screen_preview, with no parameters for either sink.
     */
    public void logPreviewPageAndInterest() {
        logPlainEvent("screen_preview");
    }

    /**
     * The Event_ methods work like the log methods above: each forwards one fixed event name to
     * logPlainEvent.
     */
    public void Event_Screen_Campaign() {
        logPlainEvent("screen_campaign");
    }

    public void Event_Create_New_Campaign_Button() {
        logPlainEvent("create_new_campaign_button");
    }

    public void Event_Split_Test_Button() {
        logPlainEvent("split_test_button");
    }
}
