/*
 * Keeps the signed-in user's session in static fields and decides where the app goes after sign-in
 * or a subscription check. onUserLoggedIn and checkSubscription fetch the user document from
 * Firestore. routeByPlanStatus and the status checks branch on plan_first_buy, a_status and the
 * period end, and can restore ad accounts. loadUserFromSnapshot then copies the document into
 * currentUser; when it rebuilds the user, initSystemUserToken loads plan limits, prices and
 * encrypted secrets. syncUserData and syncAccountLimits use those limits to lock lists and ad
 * accounts, and initSystemUserToken must run before storeEncrypted or decryptData2.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.BlockedActivity;
import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.Activities.FailedPaymentActivity;
import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.OnboardingActivity;
import com.lanvalin.adboost.Activities.SessionActivity;
import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.BudgetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.OtherModel;
import com.lanvalin.adboost.Models.PageModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.PixelModel;
import com.lanvalin.adboost.Models.PlanFlowModel;
import com.lanvalin.adboost.Models.PlanModel;
import com.lanvalin.adboost.Models.PriceModel;
import com.lanvalin.adboost.Models.SettingsModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every member is static, so the fields below form one process-wide session that any screen can
 * read and overwrite.
 */
public class UserSessionManager {

    public static Map<String, String> pendingValues;
    /**
     * The signed-in user. Most methods here dereference it without a null check, so it must be set
     * before they run. logout swaps in an empty UserModel, and loadUserFromSnapshot with b true
     * builds a fresh one.
     */
    public static UserModel currentUser;
    /**
     * sessionUserLocale decides how createDeviceToken finishes: a non-empty value signs the token
     * at once, while null or empty first fetches an FCM instance id.
     */
    public static String sessionUserLocale, sessionUserId, sessionUserName, sessionUserEmail, sessionUserPlan, accessToken, refreshToken, sessionUserRole;
    public static boolean isAuthorized, isVerified;
    public static AdAccountModel sessionAdAccount;
    /**
     * The user document kept when onUserLoggedIn finds the user blocked, set just before
     * BlockedActivity is started.
     */
    public static AdAccountStore blockedSnapshot;
    /**
     * The ad set just created and the campaign values it was created with; LoadingDialog's copy-ad
     * button hands them to CopyAdsFragment.
     */
    public static AdAccountModel adAccountModel;
    public static ArrayList<CampaignModel> campaignModels;
    public static String adSetName, adSetId, objectiveSelected, optimizationSelected, statusSelected, campaignName, budget;
    public static boolean cboOn, isDailyBudget;
    /**
     * The ad accounts that loadUserFromSnapshot puts on currentUser instead of reading them from
     * the snapshot. routeByPlanStatus fills it from the snapshot before loading, and zipAdAccount
     * replaces it after each save attempt.
     */
    public static ArrayList<AdAccountModel> cachedAdAccounts = new ArrayList<>();
    /**
     * Emptied at the start of each loadAdAccountsThenRoute, before the repository fetch begins.
     */
    public static ArrayList<AdAccountModel> pendingAdAccounts = new ArrayList<>();

    public static Map<String, String> cachedStrings, localValues;
    public static ArrayList<CountryModel> countries;
    public static ArrayList<PageModel> pages;
    public static SettingsModel settings;
    /**
     * Created by initSystemUserToken. storeEncrypted writes through it, so storeEncrypted needs
     * that call to have run first.
     */
    public static CipherHelper cipherHelper;
    /**
     * Also created by initSystemUserToken and read by decryptData2. If the constructor throws, the
     * exception is only printed and the field keeps its previous value.
     */
    public static KeyStoreCrypto keyStoreHelper;
    /**
     * The last dialog built by showPleaseWait or showRestartAlert. Each call overwrites the
     * reference, so only the newest dialog can be reached through it.
     */
    public static AlertDialog activeDialog;
    public static ArrayList<CampaignModel> campaigns;
    public static int[] requestCodes = new int[]{17, 80004};

    /**
     * Base64-decodes the ciphertext and the IV with the DEFAULT flags, then asks keyStoreHelper to
     * decrypt them under alias. Every listed key store or cipher failure is logged and yields
     * null, which createDeviceToken treats as no secret. Malformed Base64 throws
     * IllegalArgumentException, which these catches do not cover.
     */
    public static String decryptData2(String alias, String encrypted, String iv) {
        String data = null;
        try {
            data = keyStoreHelper.decrypt(alias, android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT), android.util.Base64.decode(iv, android.util.Base64.DEFAULT));
        } catch (java.security.UnrecoverableEntryException | java.security.NoSuchAlgorithmException | java.security.KeyStoreException | javax.crypto.NoSuchPaddingException | java.security.NoSuchProviderException | java.security.InvalidKeyException e) {
            Log.e("TAG", "decryptData() called with: " + e.getMessage(), e);
        } catch (javax.crypto.IllegalBlockSizeException | javax.crypto.BadPaddingException | java.security.InvalidAlgorithmParameterException ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Creates the two crypto helpers, then reads the single document "other"/"other". On success,
     * four secret fields are encrypted under aliases equal to their field names. currentUser then
     * gets an OtherModel with plan details, plan ids and INR/USD prices, which getPlanLimit and
     * getPlanPrice read. On failure, aSUT on currentUser is cleared to an empty string, and
     * callback ends the call either way.
     */
    public static void initSystemUserToken(SimpleCallback callback) {
        // Made before the fetch so that storeEncrypted can use it as soon as the document arrives.
        cipherHelper = new CipherHelper();
        try {
            keyStoreHelper = new KeyStoreCrypto();
        } catch (java.security.cert.CertificateException | java.security.NoSuchAlgorithmException | java.security.KeyStoreException | IOException e) {
            e.printStackTrace();
        }

        AdAccountSaver adAccountSaver = new AdAccountSaver();
        // Collects both outcomes of the fetch; the task listeners attached below forward into it.
        AdAccountSaver.FirestoreFetchListener fetchListener = new AdAccountSaver.FirestoreFetchListener() {
            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        // The cast throws ClassCastException when the failure is not a Firestore
                        // one. The catch below then logs only the message, or a bare marker when
                        // there is none.
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("getSystemUserToken onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("getSystemUserToken onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("getSystemUserToken onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("getSystemUserToken onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("getSystemUserToken onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("getSystemUserToken onError in catch");
                        }
                    }
                    // Needs currentUser to be set: its user id is attached to the report before
                    // the exception is recorded.
                    AppLogger.getInstance().setUserId(currentUser.getFirebase_user_id());
                    AppLogger.getInstance().recordException(exception);
                }
                // Runs for a null exception too, so the caller's onError may receive null.
                currentUser.setaSUT("");
                callback.onError(exception);
            }

            @Override
            public void onSuccess(AdAccountStore snapshot) {
                // Each value is encrypted under an alias equal to its field name. storeEncrypted
                // swallows encryption errors, so the callback still reports success when one
                // fails.
                storeEncrypted(snapshot.getAs("fbAS", String.class), "fbAS");
                storeEncrypted(snapshot.getAs("aSUT", String.class), "aSUT");
                storeEncrypted(snapshot.getAs("sRK", String.class), "sRK");
                storeEncrypted(snapshot.getAs("jwtSk", String.class), "jwtSk");

                // Each of these lines maps the whole snapshot again. A snapshot that maps to null
                // throws NullPointerException from requireNonNull before currentUser is touched.
                PlanModel planDetails = Objects.requireNonNull(snapshot.toObject(OtherModel.class)).plan_details;
                PriceModel planIds = Objects.requireNonNull(snapshot.toObject(OtherModel.class)).plan_ids;
                PriceModel planIdsUsd = Objects.requireNonNull(snapshot.toObject(OtherModel.class)).plan_ids_usd;
                PriceModel priceInr = Objects.requireNonNull(snapshot.toObject(OtherModel.class)).price_inr;
                PriceModel priceUsd = Objects.requireNonNull(snapshot.toObject(OtherModel.class)).price_usd;

                // A fresh OtherModel holds only these five values, so any other field on the
                // mapped model is not kept on currentUser.
                OtherModel otherModel = new OtherModel();
                otherModel.setPlan_details(planDetails);
                otherModel.setPlan_ids(planIds);
                otherModel.setPlan_ids_usd(planIdsUsd);
                otherModel.setPrice_inr(priceInr);
                otherModel.setPrice_usd(priceUsd);
                currentUser.setOtherModel(otherModel);

                callback.onSuccess();
            }
        };
        // The returned Task is cast to TaskCompletion so that listeners can be added with an
        // explicit executor. The cast throws ClassCastException if the task is of another type.
        Task<AdAccountStore> task = adAccountSaver.firestore.collection("other").document("other").get();
        // The success result is cast to AdAccountStore before fetchListener sees it.
        SuccessListener2 successListener = result -> fetchListener.onSuccess((AdAccountStore) result);
        TaskCompletion taskImpl = (TaskCompletion) task;
        // Both the success and failure listeners run on the executor held in
        // ExecutorProvider.MAIN_THREAD.
        Executor executor = ExecutorProvider.MAIN_THREAD;
        taskImpl.addOnSuccessListener(executor, successListener);
        taskImpl.addOnFailureListener(executor, fetchListener::onError);
    }

    /**
     * Hands value to cipherHelper under alias. Failures are only logged, so callers cannot tell
     * whether the value was stored.
     */
    public static void storeEncrypted(String value, String alias) {
        try {
            cipherHelper.encrypt(alias, value);
        } catch (java.security.NoSuchAlgorithmException | java.security.NoSuchProviderException | javax.crypto.NoSuchPaddingException | java.security.InvalidKeyException e) {
            Log.e("TAG", "onClick() called with: " + e.getMessage(), e);
        } catch (java.security.InvalidAlgorithmParameterException | javax.crypto.IllegalBlockSizeException | javax.crypto.BadPaddingException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Joins values with " + " and skips entries equal to string from index 2 on. One entry is
     * returned as is, and none gives "NA". With two or more, index 0 is used only when index 1
     * equals string; otherwise the output starts at index 1. Example: ["All", "Men", "Women"] with
     * "All" gives "Men + Women", and ["All", "All", "Teens"] gives "All + Teens".
     */
    public static String joinValues(List<String> values, String string) {
        StringBuilder result;
        if (values.size() == 1) {
            result = new StringBuilder(values.get(0));
        } else if (values.size() > 1) {
            if (values.get(1).equals(string)) {
                result = new StringBuilder(values.get(0));
            } else {
                result = new StringBuilder(values.get(1));
            }
            for (int i = 2; i < values.size(); i++) {
                if (!values.get(i).equals(string)) {
                    result.append(" + ").append(values.get(i));
                }
            }
        } else {
            result = new StringBuilder("NA");
        }
        return String.valueOf(result);
    }

    /**
     * A null or empty list gives false. Otherwise anyMatch tests each list with
     * ListPredicate.INSTANCE and stops at the first one that passes.
     */
    public static boolean hasMatchingList(ArrayList<ListModel> lists) {
        if (lists == null || lists.size() == 0) {
            return false;
        } else {
            return lists.stream().anyMatch(ListPredicate.INSTANCE);
        }
    }

    /**
     * Works like hasMatchingList, but for ad accounts with AdAccountPredicate.INSTANCE. There is
     * no null check here, so adAccounts must not be null.
     */
    public static boolean hasMatchingAdAccount(ArrayList<AdAccountModel> adAccounts) {
        if (adAccounts.size() == 0) {
            return false;
        } else {
            return adAccounts.stream().anyMatch(AdAccountPredicate.INSTANCE);
        }
    }

    /**
     * Moves startDate forward in steps of one Calendar.MONTH through DateUtils.add until the
     * result is no longer before currentDate. The do-while always takes at least one step, so a
     * startDate already past currentDate still comes back one step later. The result is wrapped as
     * a java.sql.Date, whose toString prints only the date part.
     */
    public static Date advancePeriodPast(Date startDate, Date currentDate) {
        Date newDate = startDate;
        do {
            newDate = DateUtils.add(newDate, Calendar.MONTH, +1);
        } while (newDate.before(currentDate));
        return new java.sql.Date(newDate.getTime());
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The result is true only when an
     * active network exists and reports Wi-Fi, cellular, Ethernet or Bluetooth transport; a
     * network reporting none of these counts as unavailable. Whether the network actually reaches
     * the internet is not checked.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    /**
     * Compares now with a_current_period_end. Because after is strict, the exact end instant still
     * counts as not expired. A null period end throws NullPointerException.
     */
    public static boolean isPlanExpired() {
        return new Date().after(currentUser.getA_current_period_end().toDate());
    }

    /**
     * Without an old period end the result is false. Otherwise the old end is moved on by 62
     * through DateUtils.advance, and expiry means now is past that point.
     */
    public static boolean isOldPeriodExpired() {
        Date now = new Date();
        if (currentUser.getA_current_period_end_old() != null) {
            return now.after(DateUtils.advance(currentUser.getA_current_period_end_old().toDate(), 62));
        }
        return false;
    }

    /**
     * Monthly and yearly variants of a tier share limits: "gm" and "gy" both read the gm values,
     * and likewise for s, r and e. An unknown plan leaves both limits at 0, and a null plan throws
     * NullPointerException from the switch. ads picks the ad-account limit, otherwise the list
     * limit. Needs the OtherModel that initSystemUserToken puts on currentUser.
     */
    public static int getPlanLimit(boolean ads) {
        int listLimit = 0, adAccountLimit = 0;
        String userPlan = currentUser.getPlan();
        switch (userPlan) {
            case "gy":
            case "gm":
                listLimit = currentUser.getOtherModel().plan_details.getGm_lists();
                adAccountLimit = currentUser.getOtherModel().plan_details.getGm_ad_accounts();
                break;
            case "sy":
            case "sm":
                listLimit = currentUser.getOtherModel().plan_details.getSm_lists();
                adAccountLimit = currentUser.getOtherModel().plan_details.getSm_ad_accounts();
                break;
            case "rm":
            case "ry":
                listLimit = currentUser.getOtherModel().plan_details.getRm_lists();
                adAccountLimit = currentUser.getOtherModel().plan_details.getRm_ad_accounts();
                break;
            case "em":
            case "ey":
                listLimit = currentUser.getOtherModel().plan_details.getEm_lists();
                adAccountLimit = currentUser.getOtherModel().plan_details.getEm_ad_accounts();
                break;
        }
        return !ads ? listLimit : adAccountLimit;
    }

    /**
     * Returns the price string for one of the eight plan codes: USD when usd is true, INR
     * otherwise. Any other code gives "0" either way, because inrPrice starts at "0" and the
     * default case sets usdPrice to "0".
     */
    public static String getPlanPrice(String plan, boolean usd) {
        String inrPrice = "0";
        String usdPrice;
        switch (plan) {
            case "em":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getEm();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getEm();
                break;
            case "ey":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getEy();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getEy();
                break;
            case "gm":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getGm();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getGm();
                break;
            case "gy":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getGy();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getGy();
                break;
            case "rm":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getRm();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getRm();
                break;
            case "ry":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getRy();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getRy();
                break;
            case "sm":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getSm();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getSm();
                break;
            case "sy":
                usdPrice = currentUser.getOtherModel().getPrice_usd().getSy();
                inrPrice = currentUser.getOtherModel().getPrice_inr().getSy();
                break;
            default:
                usdPrice = "0";
                break;
        }
        return usd ? usdPrice : inrPrice;
    }

    /**
     * Lets the caller go on once the user document counts as verified. When a_stverified is not
     * true in the snapshot, setStVerified writes it first and the callback follows that write.
     * When it is already true, the callback runs at once. listAds and list pass through to
     * onSuccess unchanged, and a failed write is logged with the snapshot's user id and passed to
     * onError.
     */
    public static void refreshVerificationThenUpdate(AdAccountStore snapshot, AdActionCallback callback, AdAccountSaver adAccountSaver, boolean listAds, boolean list) {
        // String.valueOf turns a missing field into "null", which parseBoolean reads as false, so
        // a missing flag also triggers the write.
        if (!Boolean.parseBoolean(String.valueOf(snapshot.get("a_stverified")))) {
            adAccountSaver.setStVerified(new AdAccountSaver.AdAccountsListener() {
                @Override
                public void onSuccess() {
                    callback.onSuccess(listAds, list);
                }

                @Override
                public void onError(Exception exception) {
                    if (exception != null) {
                        String exceptionBody;
                        try {
                            int errCode = ((FirebaseFirestoreException) exception).code.value;
                            exceptionBody = exception.getMessage();
                            if (errCode != 0 && exceptionBody != null) {
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Code: " + errCode + ",Message: " + exceptionBody);
                            } else if (errCode != 0) {
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Code: " + errCode);
                            } else if (exceptionBody != null) {
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Message: " + exceptionBody);
                            } else {
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError");
                            }
                        } catch (Exception e) {
                            if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                                exceptionBody = exception.getMessage();
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError in catch,Message: " + exceptionBody);
                            } else {
                                AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError in catch");
                            }
                        }
                        AppLogger.getInstance().logger.setCustomKey("lists_left", Integer.toString(0));
                        // requireNonNull throws if the snapshot has no firebase_user_id. That
                        // happens before the exception is recorded and before callback.onError
                        // runs.
                        AppLogger.getInstance().setUserId(Objects.requireNonNull(snapshot.getAs("firebase_user_id", String.class)));
                        AppLogger.getInstance().recordException(exception);
                    }
                    callback.onError(exception);
                }
            });
        } else {
            callback.onSuccess(listAds, list);
        }
    }

    /**
     * Decides whether lists and ad accounts must be locked after a new plan period. Lists come
     * from the snapshot, ad accounts from currentUser. Each branch ends either in an update
     * method, which locks and writes, or in refreshVerificationThenUpdate, which only marks the
     * user verified. The two booleans that reach the callback tell the caller which of ad accounts
     * and lists were treated as reset.
     */
    public static void syncUserData(AdAccountStore data, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        UserModel user = Objects.requireNonNull(data.toObject(UserModel.class));
        ArrayList<ListModel> lists = user.lists;
        ArrayList<AdAccountModel> adAccounts = currentUser.getAdAccounts();

        Date listStartDate = Objects.requireNonNull((DateValue) data.get("start_date_lists")).toDate();
        Date adAccStartDate = Objects.requireNonNull((DateValue) data.get("start_date_ad_acc")).toDate();
        Date currentDate = new Date();

        // The list limit of the current plan; currentUser's plan and OtherModel must already be
        // loaded.
        int listLimit = getPlanLimit(false);
        // The ad-account reset is due only after start_date_ad_acc plus one Calendar.MONTH, then
        // passed through DateUtils.shift with 2. The list start date is used unmoved.
        adAccStartDate = DateUtils.add(adAccStartDate, Calendar.MONTH, +1);
        adAccStartDate = DateUtils.shift(adAccStartDate, 2);
        // Example: both dates have passed, there are 5 lists against a limit of 3, and there are
        // two ad accounts. If the lists match and the accounts do not, updateLists runs and the
        // callback gets (false, true).
        if (currentDate.after(listStartDate) && currentDate.after(adAccStartDate)) {
            // Within the list limit nothing about lists is written; only ad accounts can still
            // need locking.
            if (lists.size() <= listLimit) {
                if (adAccounts.size() > 0) {
                    if (hasMatchingAdAccount(adAccounts)) {
                        updateAdAccounts(data.getAs("firebase_user_id", String.class), adAccounts, adAccountSaver, callback);
                    } else {
                        refreshVerificationThenUpdate(data, callback, adAccountSaver, true, false);
                    }
                } else {
                    refreshVerificationThenUpdate(data, callback, adAccountSaver, false, false);
                }
            } else {
                if (adAccounts.size() > 0) {
                    if (hasMatchingList(lists) && hasMatchingAdAccount(adAccounts)) {
                        updateListsAndAdAccounts(data.getAs("firebase_user_id", String.class), lists, adAccounts, adAccountSaver, callback);
                    } else if (hasMatchingList(lists)) {
                        updateLists(data.getAs("firebase_user_id", String.class), lists, adAccountSaver, callback);
                    } else if (hasMatchingAdAccount(adAccounts)) {
                        updateAdAccounts(data.getAs("firebase_user_id", String.class), adAccounts, adAccountSaver, callback);
                    } else {
                        refreshVerificationThenUpdate(data, callback, adAccountSaver, true, true);
                    }
                } else {
                    if (hasMatchingList(lists)) {
                        updateLists(data.getAs("firebase_user_id", String.class), lists, adAccountSaver, callback);
                    } else {
                        refreshVerificationThenUpdate(data, callback, adAccountSaver, false, true);
                    }
                }
            }
        } else if (currentDate.after(listStartDate)) {
            // Only the list period has passed, so ad accounts are not examined and the ad-account
            // flag stays false.
            if (lists.size() <= listLimit) {
                refreshVerificationThenUpdate(data, callback, adAccountSaver, false, false);
            } else {
                if (hasMatchingList(lists)) {
                    updateLists(data.getAs("firebase_user_id", String.class), lists, adAccountSaver, callback);
                } else {
                    refreshVerificationThenUpdate(data, callback, adAccountSaver, false, true);
                }
            }
        } else if (currentDate.after(adAccStartDate)) {
            // Only the ad-account period has passed, so lists are not examined and the list flag
            // stays false.
            if (adAccounts.size() > 0) {
                if (hasMatchingAdAccount(adAccounts)) {
                    updateAdAccounts(data.getAs("firebase_user_id", String.class), adAccounts, adAccountSaver, callback);
                } else {
                    refreshVerificationThenUpdate(data, callback, adAccountSaver, true, false);
                }
            } else {
                refreshVerificationThenUpdate(data, callback, adAccountSaver, false, false);
            }
        } else {
            // Neither period has passed: the user is only marked verified and no reset is
            // reported.
            refreshVerificationThenUpdate(data, callback, adAccountSaver, false, false);
        }
    }

    /**
     * Makes the same decision as the syncUserData branch where both periods have passed, but with
     * no date checks. Lists come from currentUser rather than the snapshot, which is used only for
     * the user id and the verified flag.
     */
    public static void syncAccountLimits(AdAccountStore snapshot, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        ArrayList<AdAccountModel> adAccounts = currentUser.getAdAccounts();
        ArrayList<ListModel> lists = currentUser.getLists();

        int listLimit = getPlanLimit(false);
        if (lists.size() <= listLimit) {
            if (adAccounts.size() > 0) {
                if (hasMatchingAdAccount(adAccounts)) {
                    updateAdAccounts(snapshot.getAs("firebase_user_id", String.class), adAccounts, adAccountSaver, callback);
                } else {
                    refreshVerificationThenUpdate(snapshot, callback, adAccountSaver, true, false);
                }
            } else {
                refreshVerificationThenUpdate(snapshot, callback, adAccountSaver, false, false);
            }
        } else {
            if (adAccounts.size() > 0) {
                if (hasMatchingList(lists) && hasMatchingAdAccount(adAccounts)) {
                    updateListsAndAdAccounts(snapshot.getAs("firebase_user_id", String.class), lists, adAccounts, adAccountSaver, callback);
                } else if (hasMatchingList(lists)) {
                    updateLists(snapshot.getAs("firebase_user_id", String.class), lists, adAccountSaver, callback);
                } else if (hasMatchingAdAccount(adAccounts)) {
                    updateAdAccounts(snapshot.getAs("firebase_user_id", String.class), adAccounts, adAccountSaver, callback);
                } else {
                    refreshVerificationThenUpdate(snapshot, callback, adAccountSaver, true, true);
                }
            } else {
                if (hasMatchingList(lists)) {
                    updateLists(snapshot.getAs("firebase_user_id", String.class), lists, adAccountSaver, callback);
                } else {
                    refreshVerificationThenUpdate(snapshot, callback, adAccountSaver, false, true);
                }
            }
        }
    }

    /**
     * Marks every given account locked and not zipped, then writes the whole array with
     * adAccount_zipped 0 and a_stverified true in one update of the user's document. The models
     * are changed in place before the write, so they stay locked in memory even if it fails.
     * syncUserData and syncAccountLimits pass currentUser's own list here. Success reports (true,
     * false).
     */
    public static void updateAdAccounts(String userId, ArrayList<AdAccountModel> adAccounts, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        for (AdAccountModel model : adAccounts) {
            model.setLocked(true);
            model.setZipped(false);
        }
        AdAccountSaver.FirestoreWriteListener listener = new AdAccountSaver.FirestoreWriteListener() {
            @Override
            public void onSuccess() {
                currentUser.setAdAccounts(adAccounts);
                currentUser.setAdAccount_zipped(0);
                callback.onSuccess(true, false);
            }

            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateAdAccountsNZippedNStartDate onError in catch");
                        }
                    }
                    // The failure report carries the serialized accounts and the zipped count of 0
                    // as custom keys, so it shows what was being written.
                    AppLogger.getInstance().logger.setCustomKey("content", new ListJoiner().serialize(adAccounts));
                    AppLogger.getInstance().logger.setCustomKey("zipped", Integer.toString(0));
                    AppLogger.getInstance().setUserId(userId);
                    AppLogger.getInstance().recordException(exception);
                }
                callback.onError(exception);
            }
        };
        // The update takes plain maps, so each model is flattened by toAdAccountMaps first.
        ArrayList<Map<String, Object>> adAccountMaps = toAdAccountMaps(adAccounts);
        // The field-value pairs go in a single update call on one document, so Firestore applies
        // them together or not at all.
        adAccountSaver.firestore.collection("user").document(adAccountSaver.userPath)
                .update("adAccounts", adAccountMaps, "adAccount_zipped", 0, "a_stverified", Boolean.TRUE)
                .addOnSuccessListener(new AdAccountsWriteSuccess(listener)).addOnFailureListener(listener::onError);
    }

    /**
     * Marks each list locked, then writes the lists array with lists_left 0 and a_stverified true
     * in one update. As in updateAdAccounts, the models change before the write. Success puts the
     * lists on currentUser and reports (false, true).
     */
    public static void updateLists(String userId, ArrayList<ListModel> lists, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        for (ListModel model : lists) {
            model.setLocked(true);
        }
        AdAccountSaver.FirestoreWriteListener listener = new AdAccountSaver.FirestoreWriteListener() {
            @Override
            public void onSuccess() {
                currentUser.setLists(lists);
                callback.onSuccess(false, true);
            }

            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateListNListLeftNStartDate onError in catch");
                        }
                    }
                    AppLogger.getInstance().logger.setCustomKey("content", new ListJoiner().serialize(lists));
                    AppLogger.getInstance().logger.setCustomKey("lists_left", Integer.toString(0));
                    AppLogger.getInstance().setUserId(userId);
                    AppLogger.getInstance().recordException(exception);
                }
                callback.onError(exception);
            }
        };
        ArrayList<Map<String, Object>> listMaps = toListMaps(lists);
        adAccountSaver.firestore.collection("user").document(adAccountSaver.userPath)
                .update("lists", listMaps, "lists_left", 0, "a_stverified", Boolean.TRUE)
                .addOnSuccessListener(new ListsWriteSuccess(listener)).addOnFailureListener(listener::onError);
    }

    /**
     * Locks lists and ad accounts together in a single five-field update, so neither set is
     * written without the other. Success updates currentUser and reports (true, true).
     */
    public static void updateListsAndAdAccounts(String userId, ArrayList<ListModel> lists, ArrayList<AdAccountModel> adAccounts, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        for (ListModel model : lists) {
            model.setLocked(true);
        }
        for (AdAccountModel model : adAccounts) {
            model.setLocked(true);
            model.setZipped(false);
        }
        AdAccountSaver.FirestoreWriteListener listener = new AdAccountSaver.FirestoreWriteListener() {
            @Override
            public void onSuccess() {
                currentUser.setLists(lists);
                currentUser.setAdAccounts(adAccounts);
                currentUser.setAdAccount_zipped(0);
                callback.onSuccess(true, true);
            }

            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("updateListNListLeftNAdAccountsNZippedNStartDate onError in catch");
                        }
                    }
                    AppLogger.getInstance().logger.setCustomKey("lists", new ListJoiner().serialize(lists));
                    AppLogger.getInstance().logger.setCustomKey("adAccounts", new ListJoiner().serialize(adAccounts));
                    AppLogger.getInstance().logger.setCustomKey("lists_left", Integer.toString(0));
                    AppLogger.getInstance().setUserId(userId);
                    AppLogger.getInstance().recordException(exception);
                }
                callback.onError(exception);
            }
        };
        ArrayList<Map<String, Object>> listMaps = toListMaps(lists);
        ArrayList<Map<String, Object>> adAccountMaps = toAdAccountMaps(adAccounts);
        adAccountSaver.firestore.collection("user").document(adAccountSaver.userPath)
                .update("lists", listMaps, "lists_left", 0, "adAccounts", adAccountMaps, "adAccount_zipped", 0, "a_stverified",
                        Boolean.TRUE)
                .addOnSuccessListener(new ListsAndAdAccountsWriteSuccess(listener)).addOnFailureListener(listener::onError);
    }

    /**
     * Keeps the ad set just made (its account, name, id, objective, goal, status, campaign name,
     * campaign budget flag, budget, daily flag): the values the success dialog's copy-ad button
     * hands to CopyAdsFragment (LoadingDialog.setCopy_ad_button reads them).
     */
    public static void setSessionValues(AdAccountModel accessSession, String token, String refresh, String name, String email, String id, String plan, boolean b, String role, boolean b1) {
        adAccountModel = accessSession;
        adSetName = token;
        adSetId = refresh;
        objectiveSelected = name;
        optimizationSelected = email;
        statusSelected = id;
        campaignName = plan;
        cboOn = b;
        budget = role;
        isDailyBudget = b1;
    }

    /**
     * Signs the user out and sends them to a screen chosen by mode. Logged-out events go to both
     * analytics loggers only when activity is given. currentUser becomes an empty UserModel, so
     * later reads see blank values. Mode 1 opens the welcome screen with a slide-down, mode 2 the
     * login screen flagged as token expired, and mode 3 only broadcasts "force_logout" for a
     * receiver to handle. Any other mode navigates nowhere.
     */
    public static void logout(Activity activity, int mode) {
        if (activity != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            AdsEventTracker tracker = new AdsEventTracker(activity);
            analytics.logEvent("logged_out", null);
            tracker.logger.logger.logEvent("logged_out", null);
        }
        FirebaseAuth.getInstance().signOut();
        // Sign out of the login SDK and clear its stored tokens and profile
        LoginController.getInstance().logOut();
        // Replaced only after both sign-outs, so the old user is gone before any screen opens.
        currentUser = new UserModel();
        switch (mode) {
            case 1:
                openWelcome(activity, 1);
                break;
            case 2:
                openLogin(activity, 2);
                break;
            case 3:
                // Mode 3 builds on the SDK's application context rather than activity, so it does
                // not need an activity.
                BroadcastSender.getInstance(com.facebook.FacebookSdk.getApplicationContext()).sendBroadcast(new Intent("force_logout"));
                break;
            default:
                break;
        }
    }

    /**
     * Builds an HMAC-signed JWT describing the device, app version and user, and returns it
     * through callback, sometimes asynchronously. With fromSnapshot false, the user comes from
     * currentUser and the key from the stored jwtSk secret. With fromSnapshot true, the user comes
     * from snapshot, which must then be non-null, with the last device from preferences and the
     * snapshot's FCM token added. When sessionUserLocale is empty, FcmTokenListener finishes the
     * token after the instance id is fetched.
     */
    public static void createDeviceToken(Activity activity, boolean fromSnapshot, AdAccountStore snapshot, TokenCallback2 callback) {
        PackageManager packageManager = activity.getPackageManager();
        int versionCode;
        String versionName;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // The cast keeps only the low 32 bits of the long version code, which is the plain
            // versionCode when no major version is set.
            versionCode = (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.getInstance().log("PackageName Catch");
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
            // Fallback values used when the package cannot be found; they still go into the
            // claims.
            versionName = "Unknown-01";
            versionCode = 0;
        }
        // Filled key by key. If a Build field throws, the entries added before it stay and the
        // later ones are missing, so get returns null for those claims.
        Map<String, String> deviceDetails = new HashMap<>();
        try {
            deviceDetails.put("manufacturer", Build.MANUFACTURER);
            deviceDetails.put("brand", Build.BRAND);
            deviceDetails.put("model", Build.MODEL);
            deviceDetails.put("device", Build.DEVICE);
            deviceDetails.put("board", Build.BOARD);
            deviceDetails.put("hw", Build.HARDWARE);
            deviceDetails.put("host", Build.HOST);
            deviceDetails.put("user", Build.USER);
            deviceDetails.put("fingerprint", Build.FINGERPRINT);
            deviceDetails.put("osVersion", Build.VERSION.RELEASE);
            deviceDetails.put("appV", versionName);
            deviceDetails.put("appVCode", String.valueOf(versionCode));
            deviceDetails.put("buildVersion", "" + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            AppLogger.getInstance().log("getDeviceDetails Catch");
            AppLogger.getInstance().recordException(e);
        }
        JwtBuilder builder = Jwts.builder();
        // The map is empty only if the very first put failed; in that case no device claims are
        // added.
        if (!deviceDetails.isEmpty()) {
            builder.claim("Manufacturer:", deviceDetails.get("manufacturer")).claim("Brand", deviceDetails.get("brand"))
                    .claim("Model", deviceDetails.get("model")).claim("Device", deviceDetails.get("device"))
                    .claim("Board", deviceDetails.get("board")).claim("HW", deviceDetails.get("hw")).claim("Host", deviceDetails.get("host"))
                    .claim("User", deviceDetails.get("user")).claim("FP", deviceDetails.get("fingerprint"))
                    .claim("OS", deviceDetails.get("osVersion")).claim("AppV", deviceDetails.get("appV"))
                    .claim("AppVCode", deviceDetails.get("appVCode")).claim("Build Version", deviceDetails.get("buildVersion"));
        }
        // Kept in an AtomicReference so that the same slot can be handed to the asynchronous
        // FcmTokenListener.
        AtomicReference<Key> signingKey = new AtomicReference<>();
        if (fromSnapshot) {
            builder.claim("FDevice", Prefs.getString(activity, "last_device"));
            builder.claim("FDevice2", (String) snapshot.getAs("fcm_token", String.class));
            String sessionValue = sessionUserLocale;
            if (sessionValue != null && !sessionValue.isEmpty()) {
                builder.claim("FDevice3", sessionUserLocale);
                // Claim names are written exactly as the token's reader receives them: "Version
                // Code" carries the user id, not an app version.
                builder.claim("Version Code", (String) snapshot.getAs("firebase_user_id", String.class))
                        .claim("name", (String) snapshot.getAs("name", String.class))
                        .claim("email", (String) snapshot.getAs("email", String.class));
                signingKey.set(Keys.hmacShaKeyFor("REPLACE_WITH_DEVICE_SIGNING_KEY_AT_LEAST_32_BYTES"
                        .getBytes(StandardCharsets.UTF_8)));
                // signWith(Key) lets the library choose the HMAC-SHA strength from the key length,
                // and compact serializes the header, claims and signature into the token string.
                callback.onToken(builder.signWith(signingKey.get()).compact());
            } else {
                // Without a session locale, the FCM instance id is fetched first; the token then
                // reaches callback from FcmTokenListener, not from here.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(builder, snapshot, signingKey, callback));
            }
        } else {
            builder.claim("Version Code", currentUser.getFirebase_user_id()).claim("name", currentUser.getName())
                    .claim("email", currentUser.getEmail());
            // The jwtSk secret and its IV decrypt under alias "jwtSk". The UTF-8 bytes of the
            // result must be at least 32 long for hmacShaKeyFor. With no secret stored, or one
            // that fails to decrypt (decryptData2 returns null), the token is left empty.
            String secret = currentUser.getJwtSk() == null ? null : decryptData2("jwtSk", currentUser.getJwtSk(), currentUser.getJwtSkIv());
            if (secret == null) {
                callback.onToken("");
            } else {
                signingKey.set(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8)));
                callback.onToken(builder.signWith(signingKey.get()).compact());
            }
        }
    }

    /**
     * Shows the error dialog of the splash screen (1) or the login screen (2) through their static
     * instances; other values do nothing. routeByPlanStatus falls back to it when a restore or a
     * flag write fails.
     */
    public static void openStartScreen(int screenNum) {
        switch (screenNum) {
            case 1:
                SplashActivity.getInstance().showErrorDialog();
                break;
            case 2:
                LoginActivity.getInstance().showErrorDialog();
                break;
        }
    }

    /**
     * Like the other open methods here, it starts the target, applies the transition and finishes
     * activity, so back does not return to it.
     */
    public static void openCreateAccount(Activity activity) {
        Intent intent = new Intent(activity, CreateAccountActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    /**
     * screenNum 0 and 2 slide in from the right, and 1 from the left. Only 2 marks the token as
     * expired, under the key read from R.string.tokenExpired. Any other value starts nothing but
     * still finishes activity.
     */
    public static void openLogin(Activity activity, int screenNum) {
        Intent intent = new Intent(activity, LoginActivity.class);
        switch (screenNum) {
            case 0:
                intent.putExtra(activity.getString(R.string.tokenExpired), false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 1:
                intent.putExtra(activity.getString(R.string.tokenExpired), false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case 2:
                intent.putExtra(activity.getString(R.string.tokenExpired), true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                break;
        }
        activity.finish();
    }

    /**
     * screenNum 4 is the forced-logout case: the force_logout extra is true and the main activity
     * instance is also finished, with any exception from that lookup only printed. Every value
     * starts the welcome screen and finishes activity; the other values only choose the
     * transition.
     */
    public static void openWelcome(Activity activity, int screenNum) {
        final Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("force_logout", screenNum == 4);
        activity.startActivity(intent);
        switch (screenNum) {
            case 1:
                activity.overridePendingTransition(R.anim.slide_down, R.anim.slide_down);
                break;
            case 2:
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 3:
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case 4:
                try {
                    MainActivity.getInstance().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.overridePendingTransition(R.anim.slide_down, R.anim.slide_down);
                break;
            default:
                break;
        }
        activity.finish();
    }

    /**
     * Opens the plan screen in its expired mode, with planExpired true and SignUp false, the
     * reverse of openChoosePlanSignUp.
     */
    public static void openChoosePlanExpired(Activity activity) {
        Intent intent;
        intent = new Intent(activity, ChoosePlanActivity.class);
        intent.putExtra(activity.getString(R.string.planExpired), true);
        intent.putExtra("SignUp", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    public static void openChoosePlanSignUp(Activity activity, boolean back) {
        Intent intent;
        intent = new Intent(activity, ChoosePlanActivity.class);
        intent.putExtra(activity.getString(R.string.planExpired), false);
        intent.putExtra("SignUp", true);
        activity.startActivity(intent);
        if (back) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        activity.finish();
    }

    /**
     * screenNum 1 and 2 choose the slide direction; any other value opens onboarding with the
     * default transition.
     */
    public static void openOnboarding(Activity activity, int screenNum) {
        Intent intent;
        intent = new Intent(activity, OnboardingActivity.class);
        activity.startActivity(intent);
        switch (screenNum) {
            case 1:
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            default:
                break;
        }
        activity.finish();
    }

    public static void openFailedPayment(Activity activity) {
        activity.startActivity(new Intent(activity, FailedPaymentActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    /**
     * Where the renewal-reload follow-ups end, one per plan state of the subscription checks (the
     * same screens routeByPlanStatus picks): past_due or incomplete ends on the failed-payment
     * screen (the Load flows), off or incomplete_expired on the sign-up plans screen (the Sync and
     * ReturnToAccounts flows), canceled or unpaid on the plan-expired screen (the Refresh and
     * FinishActivitiesAndRetry flows, whose flag that screen does not take).
     */
    public static void showLoadedScreen(Activity activity) {
        openFailedPayment(activity);
    }

    public static void returnToAccounts(Activity activity) {
        openChoosePlanSignUp(activity, false);
    }

    public static void showRefreshedScreen(Activity activity, boolean back) {
        openChoosePlanExpired(activity);
    }

    /**
     * The two flags travel as the rAdAccReset and rListsReset extras, the same pair that
     * AdActionCallback reports after a limit check. screenNum 1 and 3 both make slide_up the last
     * transition requested, 2 requests only slide_up, and other values leave the default.
     */
    public static void openMainActivity(Activity activity, int screenNum, boolean call, boolean call2) {
        Intent intent;
        intent = new Intent(activity, MainActivity.class);
        intent.putExtra("rAdAccReset", call);
        intent.putExtra("rListsReset", call2);
        activity.startActivity(intent);
        switch (screenNum) {
            case 1:
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                break;
            case 2:
                activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                break;
            case 3:
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                break;
            default:
                break;
        }
        activity.finish();
    }

    /**
     * Ends the ad-account restore of loadAdAccountsThenRoute, once the restored accounts are
     * saved and cached: the user is loaded and routed with the handler's values.
     */
    public static void finishRestore(RestoreAdAccountsHandler handler) {
        loadUserThenRoute(handler.activity, handler.store, handler.screenNum, handler.renewal, handler.adAccountSaver, handler.resultHandler);
    }

    /**
     * The session user's lists become lists (UnlockListsActivity, before saving them), and the
     * lists tab shows them.
     */
    public static void updateLocal(ArrayList<ListModel> lists) {
        currentUser.setLists(lists);
        MainActivity.getInstance().refreshListsFragment(false);
    }

    /**
     * screenNum 3 routes through SessionRouter and anything else through SessionRouterAlt; both
     * get the snapshot, the saver and callback. call is passed on as b, so true rebuilds
     * currentUser and fetches the system token.
     */
    public static void loadUserThenRoute(Activity activity, AdAccountStore data, int screenNum, boolean call, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        if (screenNum == 3) {
            loadUserFromSnapshot(activity, data, call, new SessionRouter(data, adAccountSaver, callback));
        } else {
            loadUserFromSnapshot(activity, data, call, new SessionRouterAlt(data, adAccountSaver, callback));
        }
    }

    /**
     * Refetches the user document behind a blocking progress dialog and reports what changed. A
     * canceled or unpaid status, or a set renewal_reload flag, runs the full status check and logs
     * a purchase or renewal event. Otherwise, an invoice newly created in the snapshot reloads the
     * user in place and reports onInvoiceCreated; anything else reports onUnchanged. Fetch errors
     * and a missing document end in the restart alert.
     */
    public static void checkSubscription(Activity activity, boolean b, boolean b1, SubscriptionCallback callback) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        AdAccountSaver adAccountSaver = new AdAccountSaver();
        adAccountSaver.fetchUser(new AdAccountSaver.AccountRequestCallback() {
            @Override
            public void onSuccess(AdAccountStore snapshot) {
                // canceled and unpaid are tested before renewal_reload, so a canceled user with
                // the flag set is logged as a purchase, not a renewal.
                if (String.valueOf(snapshot.get("a_status")).equals("canceled") ||
                        String.valueOf(snapshot.get("a_status")).equals("unpaid")) {
                    checkSubscriptionStatusWithFlags(activity, snapshot, b, b1, adAccountSaver, new ActionResultHandler() {
                        @Override
                        public void onFailure() {
                            showRestartAlert(activity, true);
                        }

                        @Override
                        public void onRedirect(int result) {
                            // The analytics profile is refreshed before any redirect, and a result
                            // of 1 also closes the main screen.
                            updateAnalyticsUser(activity, snapshot);
                            if (result == 1) {
                                MainActivity.getInstance().finish();
                            }
                        }

                        @Override
                        public void onSuccess(boolean a, boolean b) {
                            // Inside this callback, b is the second argument (the lists-reset
                            // flag), which shadows checkSubscription's own b.
                            if (b) {
                                try {
                                    MainActivity.getInstance().refreshListsFragment(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            new FirebaseEventLogger(activity).logPurchase(snapshot, false);
                            callback.onUpdated(a, b);
                        }
                    });
                } else if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                    checkSubscriptionStatusWithFlags(activity, snapshot, b, b1, adAccountSaver, new ActionResultHandler() {
                        @Override
                        public void onFailure() {
                            showRestartAlert(activity, true);
                        }

                        @Override
                        public void onRedirect(int result) {
                            updateAnalyticsUser(activity, snapshot);
                            if (result == 1) {
                                MainActivity.getInstance().finish();
                            }
                        }

                        @Override
                        public void onSuccess(boolean a, boolean b) {
                            if (b) {
                                try {
                                    MainActivity.getInstance().refreshListsFragment(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            new FirebaseEventLogger(activity).logRenewal(snapshot, false);
                            callback.onUpdated(a, b);
                        }
                    });
                } else {
                    // Compares the flag already held in memory with the fresh snapshot, so the
                    // reload runs only on the first check that sees the invoice.
                    if (!currentUser.isA_invoice_created()) {
                        if (Boolean.parseBoolean(String.valueOf(snapshot.get("a_invoice_created")))) {
                            ProgressDialog progressDialog2 = new ProgressDialog(activity, R.style.CalenderStyle);
                            progressDialog2.setCancelable(false);
                            progressDialog2.setMessage("Updating...");
                            progressDialog2.show();
                            updateAnalyticsUser(activity, snapshot);
                            // b false keeps the existing currentUser and skips the system token
                            // fetch; only the fields copied from the snapshot are overwritten.
                            loadUserFromSnapshot(activity, snapshot, false, new SimpleCallback() {
                                @Override
                                public void onError(Exception exception) {
                                    progressDialog2.dismiss();
                                    showRestartAlert(activity, true);
                                }

                                @Override
                                public void onSuccess() {
                                    try {
                                        // Closes the subscription screen if it is still
                                        // referenced; a missing screen only prints the exception.
                                        SubscriptionActivity.currentActivity.get().onBackPressed();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    callback.onInvoiceCreated();
                                    progressDialog2.dismiss();
                                }
                            });
                        } else {
                            callback.onUnchanged();
                        }
                    } else {
                        callback.onUnchanged();
                    }
                }
                // Dismissed as soon as a branch has started, not when its asynchronous work ends;
                // the nested checks show their own dialogs.
                progressDialog.dismiss();
            }

            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("userExists onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("userExists onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("userExists onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("userExists onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("userExists onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("userExists onError in catch");
                        }
                    }
                    AppLogger.getInstance().recordException(exception);
                }
                progressDialog.dismiss();
                showRestartAlert(activity, true);
            }

            @Override
            public void onMissing() {
                // A missing user document is handled like a fetch error: the restart alert is
                // shown.
                progressDialog.dismiss();
                showRestartAlert(activity, true);
            }
        });
    }

    /**
     * Acts on the subscription state of a freshly read user document behind its own progress
     * dialog. For a first-bought, active, known plan whose period has not ended, ad accounts are
     * restored and the user is routed at screen 3. a_stverified is then set and renewal_reload
     * cleared as needed before callback.onSuccess. The past_due/incomplete, canceled/unpaid and
     * off/incomplete_expired states clear renewal_reload, then hand off to the matching callback
     * class with both flags and the dialog.
     */
    public static void checkSubscriptionStatusWithFlags(Activity activity, AdAccountStore data, boolean b, boolean b1, AdAccountSaver adAccountSaver, ActionResultHandler callback) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating...");
        progressDialog.show();

        // String.valueOf keeps a missing field from throwing: it becomes "null", which parses as
        // false and matches no status.
        boolean firstBuy = Boolean.parseBoolean(String.valueOf(data.get("plan_first_buy")));
        String subStatus = String.valueOf(data.get("a_status"));
        String plan = String.valueOf(data.get("plan"));
        // a_current_period_end must be present: requireNonNull throws otherwise, before any branch
        // is taken.
        Date currentDate = Objects.requireNonNull((DateValue) data.get("a_current_period_end")).toDate();
        Date cDate = new Date();

        // The eight plan codes that getPlanLimit and getPlanPrice know; any other value rules out
        // the active branch.
        List<String> mPlanList = Arrays.asList("sm", "sy", "gm", "gy", "em", "ey", "rm", "ry");
        boolean contains = mPlanList.contains(plan);
        if (firstBuy && subStatus.equals("active") && contains) {
            if (cDate.before(currentDate)) {
                // Screen 3 makes loadUserThenRoute use SessionRouter once the accounts are
                // restored.
                loadAdAccountsThenRoute(Session.current(), data, false, activity, 3, new AdActionCallback() {
                    @Override
                    public void onSuccess(boolean adAccReset, boolean listsReset) {
                        // These flags are read from the snapshot taken before the restore, not
                        // from the document as it is now.
                        if (!Boolean.parseBoolean(String.valueOf(data.get("a_stverified")))) {
                            if (Boolean.parseBoolean(String.valueOf(data.get("renewal_reload")))) {
                                // This write goes through the caller's saver, while the other
                                // writes below each use a fresh AdAccountSaver.
                                adAccountSaver.setStVerifiedAndClearReload(new AdAccountSaver.AdAccountsListener() {
                                    @Override
                                    public void onError(Exception ex) {
                                        callback.onFailure();
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Keeps the in-memory user in step with the cleared remote
                                        // flag before success is reported.
                                        currentUser.setRenewal_reload(false);
                                        callback.onSuccess(adAccReset, listsReset);
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                new AdAccountSaver().setStVerified(new AdAccountSaver.AdAccountsListener() {
                                    @Override
                                    public void onError(Exception ex) {
                                        callback.onFailure();
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        callback.onSuccess(adAccReset, listsReset);
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        } else if (Boolean.parseBoolean(String.valueOf(data.get("renewal_reload")))) {
                            // Already verified, so only renewal_reload needs clearing.
                            new AdAccountSaver().clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                                @Override
                                public void onError(Exception ex) {
                                    callback.onFailure();
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onSuccess() {
                                    currentUser.setRenewal_reload(false);
                                    callback.onSuccess(adAccReset, listsReset);
                                    progressDialog.dismiss();
                                }
                            });
                        } else {
                            // Neither flag needs a write, so the callback runs and the dialog
                            // closes straight away.
                            callback.onSuccess(adAccReset, listsReset);
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        // A failed restore reports onFailure and closes the dialog; nothing is
                        // written.
                        callback.onFailure();
                        progressDialog.dismiss();
                    }
                });
            }
        } else if (firstBuy && (subStatus.equals("past_due") || subStatus.equals("incomplete"))) {
            // clearRenewalReload runs whatever the flag's current value; the callback class takes
            // over from its result.
            new AdAccountSaver().clearRenewalReload(new FinishActivitiesAndLoadCallback(data, activity, b, callback, b1, progressDialog));
        } else if (firstBuy && (subStatus.equals("canceled") || subStatus.equals("unpaid"))) {
            new AdAccountSaver().clearRenewalReload(new FinishActivitiesAndRetryCallback(data, activity, b, callback, b1, progressDialog));
        } else if ((!firstBuy && subStatus.equals("off")) || subStatus.equals("incomplete_expired")) {
            // incomplete_expired matches whatever plan_first_buy is, while off needs
            // plan_first_buy to be false.
            new AdAccountSaver().clearRenewalReload(new ReturnToAccountsCallback(data, activity, b, callback, b1, progressDialog));
        }
    }

    /**
     * The one-flag form of checkSubscriptionStatusWithFlags. The active branch is the same; the
     * three other states hand off to LoadAdAccountsCallback, RefreshAdAccountsCallback and
     * SyncAdAccountsCallback, which take b1 but not b.
     */
    public static void checkSubscriptionStatus(Activity activity, AdAccountStore data, boolean b1, AdAccountSaver adAccountSaver, ActionResultHandler callback) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating...");
        progressDialog.show();
        boolean firstBuy = Boolean.parseBoolean(String.valueOf(data.get("plan_first_buy")));
        String subStatus = String.valueOf(data.get("a_status"));
        String plan = String.valueOf(data.get("plan"));
        Date currentDate = Objects.requireNonNull((DateValue) data.get("a_current_period_end")).toDate();
        Date cDate = new Date();

        List<String> mPlanList = Arrays.asList("sm", "sy", "gm", "gy", "em", "ey", "rm", "ry");
        boolean contains = mPlanList.contains(plan);
        if (firstBuy && subStatus.equals("active") && contains) {
            if (cDate.before(currentDate)) {
                loadAdAccountsThenRoute(Session.current(), data, false, activity, 3, new AdActionCallback() {
                    @Override
                    public void onSuccess(boolean adAccReset, boolean listsReset) {
                        if (!Boolean.parseBoolean(String.valueOf(data.get("a_stverified")))) {
                            if (Boolean.parseBoolean(String.valueOf(data.get("renewal_reload")))) {
                                adAccountSaver.setStVerifiedAndClearReload(new AdAccountSaver.AdAccountsListener() {
                                    @Override
                                    public void onError(Exception ex) {
                                        callback.onFailure();
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        currentUser.setRenewal_reload(false);
                                        callback.onSuccess(adAccReset, listsReset);
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                new AdAccountSaver().setStVerified(new AdAccountSaver.AdAccountsListener() {
                                    @Override
                                    public void onError(Exception ex) {
                                        callback.onFailure();
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        callback.onSuccess(adAccReset, listsReset);
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        } else if (Boolean.parseBoolean(String.valueOf(data.get("renewal_reload")))) {
                            new AdAccountSaver().clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                                @Override
                                public void onError(Exception ex) {
                                    callback.onFailure();
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onSuccess() {
                                    currentUser.setRenewal_reload(false);
                                    callback.onSuccess(adAccReset, listsReset);
                                    progressDialog.dismiss();
                                }
                            });
                        } else {
                            callback.onSuccess(adAccReset, listsReset);
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        callback.onFailure();
                        progressDialog.dismiss();
                    }
                });
            }
        } else if (firstBuy && (subStatus.equals("past_due") || subStatus.equals("incomplete"))) {
            new AdAccountSaver().clearRenewalReload(new LoadAdAccountsCallback(data, activity, b1, callback, progressDialog));
        } else if (firstBuy && (subStatus.equals("canceled") || subStatus.equals("unpaid"))) {
            new AdAccountSaver().clearRenewalReload(new RefreshAdAccountsCallback(data, activity, b1, callback, progressDialog));
        } else if ((!firstBuy && subStatus.equals("off")) || subStatus.equals("incomplete_expired")) {
            new AdAccountSaver().clearRenewalReload(new SyncAdAccountsCallback(data, activity, b1, callback, progressDialog));
        }
    }

    /**
     * Starts the ad-account restore. The snapshot's adAccounts, or an empty list when the field is
     * absent, go with everything needed to continue into a RestoreAdAccountsHandler. The
     * repository fetch then runs for the session's user and the snapshot's firebase_user_id.
     * pendingAdAccounts is emptied first.
     */
    public static void loadAdAccountsThenRoute(Session session, AdAccountStore data, boolean b, Activity activity, int screenNum, AdActionCallback callback) {
        ArrayList<AdAccountModel> adAccounts = (data.get("adAccounts") != null) ? Objects.requireNonNull(data.toObject(UserModel.class)).getAdAccounts() : new ArrayList<>();
        AdAccountsRepository reposit = new AdAccountsRepository(activity);
        AdAccountSaver adAccountSaver = new AdAccountSaver();
        pendingAdAccounts = new ArrayList<>();
        reposit.fetchAdAccounts(session, session.userId, data.getAs("firebase_user_id", String.class), new RestoreAdAccountsHandler(adAccounts, activity, data, screenNum, b, adAccountSaver, callback, session));
    }

    /**
     * Copies the snapshot into currentUser field by field, then settles the FCM token. b true
     * starts from a new UserModel and ends with initSystemUserToken, so secrets and plan data load
     * before callback. b false overwrites fields on the existing user and calls onSuccess
     * directly. Ad accounts are not read from the snapshot: currentUser gets cachedAdAccounts, so
     * callers must set that first.
     */
    public static void loadUserFromSnapshot(Activity activity, AdAccountStore data, boolean b, SimpleCallback callback) {
        if (b) {
            currentUser = new UserModel();
        }
        currentUser.setBday(data.getAs("bday", String.class));
        currentUser.setBdayN(data.getAs("bdayN", String.class));
        currentUser.setCompany(data.getAs("company", String.class));
        currentUser.setDesignation(data.getAs("designation", String.class));
        currentUser.setEmail(data.getAs("email", String.class));
        currentUser.setFb_user_id(data.getAs("fb_user_id", String.class));
        currentUser.setFirebase_user_id(data.getAs("firebase_user_id", String.class));
        currentUser.setGender(data.getAs("gender", String.class));
        currentUser.setLocation(data.getAs("location", String.class));
        currentUser.setLocationCode(data.getAs("locationCode", String.class));
        currentUser.setName(data.getAs("name", String.class));
        currentUser.setFirst_name(data.getAs("first_name", String.class));
        currentUser.setLast_name(data.getAs("last_name", String.class));
        currentUser.setPhoto(data.getAs("photo", String.class));
        currentUser.setPlan(data.getAs("plan", String.class));
        currentUser.setPlan_checkout(data.getAs("plan_checkout", String.class));
        // String.valueOf turns a missing field into the text "null" rather than a null reference.
        currentUser.setHour_page_search_time(String.valueOf(data.get("hour_page_search_time")));
        currentUser.setDay_page_search_time(String.valueOf(data.get("day_page_search_time")));
        currentUser.setA_status(String.valueOf(data.get("a_status")));
        currentUser.setA_subscription(String.valueOf(data.get("a_subscription")));
        currentUser.setA_invoice_url(String.valueOf(data.get("a_invoice_url")));
        currentUser.setA_invoice_number(String.valueOf(data.get("a_invoice_number")));
        currentUser.setA_invoice_billing_reason(String.valueOf(data.get("a_invoice_billing_reason")));
        currentUser.setA_invoice_status(String.valueOf(data.get("a_invoice_status")));

        // Timestamps come from getTimestamp, except a_current_period_end_old, which is cast from
        // get and may be null; isOldPeriodExpired relies on that null check.
        currentUser.setStart_date_lists(data.getTimestamp("start_date_lists"));
        currentUser.setStart_date_ad_acc(data.getTimestamp("start_date_ad_acc"));
        currentUser.setA_cancel_at(data.getTimestamp("a_cancel_at"));
        currentUser.setA_canceled_at(data.getTimestamp("a_canceled_at"));
        currentUser.setA_current_period_end(data.getTimestamp("a_current_period_end"));
        currentUser.setA_current_period_end_old((DateValue) data.get("a_current_period_end_old"));
        currentUser.setA_current_period_start(data.getTimestamp("a_current_period_start"));
        currentUser.setA_ended_at(data.getTimestamp("a_ended_at"));

        // These counters must be present and numeric. A missing field becomes "null", and parseInt
        // then throws NumberFormatException, stopping the load before callback runs.
        currentUser.setHour_page_call_count(Integer.parseInt(String.valueOf(data.get("hour_page_call_count"))));
        currentUser.setDay_page_search_call_count(Integer.parseInt(String.valueOf(data.get("day_page_search_call_count"))));
        currentUser.setLists_left(Integer.parseInt(String.valueOf(data.get("lists_left"))));
        currentUser.setAdAccount_zipped(Integer.parseInt(String.valueOf(data.get("adAccount_zipped"))));
        currentUser.setSearches_left(Integer.parseInt(String.valueOf(data.get("searches_left"))));
        currentUser.setClicks_left(Integer.parseInt(String.valueOf(data.get("clicks_left"))));
        currentUser.setTotal_months(Integer.parseInt(String.valueOf(data.get("total_months"))));
        currentUser.setA_invoice_attempted(Integer.parseInt(String.valueOf(data.get("a_invoice_attempted"))));

        // This number may be absent: the "null" text from a missing field becomes a real null, and
        // any other value must parse as a long.
        String taxNumber = String.valueOf(data.get("a_invoice_NPA"));
        if (taxNumber.equals("null")) {
            currentUser.setA_invoice_NPA(null);
        } else {
            currentUser.setA_invoice_NPA(Long.parseLong(taxNumber));
        }

        currentUser.setUser_blocked(Boolean.parseBoolean(String.valueOf(data.get("user_blocked"))));
        currentUser.setPlan_first_buy(Boolean.parseBoolean(String.valueOf(data.get("plan_first_buy"))));
        currentUser.setA_cancel_at_period_end(Boolean.parseBoolean(String.valueOf(data.get("a_cancel_at_period_end"))));
        currentUser.setA_invoice_paid(Boolean.parseBoolean(String.valueOf(data.get("a_invoice_paid"))));
        currentUser.setA_invoice_created(Boolean.parseBoolean(String.valueOf(data.get("a_invoice_created"))));

        // Lists and plan_flow come from mapping the whole snapshot, which happens twice; a
        // snapshot that maps to null throws here.
        UserModel userModel = Objects.requireNonNull(data.toObject(UserModel.class));
        ArrayList<ListModel> lists = userModel.lists;
        currentUser.setLists(lists);

        UserModel userModel1 = Objects.requireNonNull(data.toObject(UserModel.class));
        ArrayList<PlanFlowModel> plans = userModel1.plan_flow;
        currentUser.setPlan_flow(plans);

        currentUser.setAdAccounts(cachedAdAccounts);

        // Reconciles the FCM token. A non-empty token in preferences that equals the snapshot's is
        // taken as is. If they differ and fcm_token_updated is set, the preference token is used
        // without a write. Otherwise the preference token is written to the user document and the
        // flag is set; if that write fails, the snapshot's token is kept. With no stored token,
        // the snapshot's is used.
        if (Prefs.contains(activity, "fcm_token") && !Prefs.getString(activity, "fcm_token").equals("")) {
            if (Prefs.getString(activity, "fcm_token").equals((String) data.getAs("fcm_token", String.class))) {
                currentUser.setFcm_token(data.getAs("fcm_token", String.class));
                if (b) {
                    initSystemUserToken(callback);
                } else {
                    callback.onSuccess();
                }
            } else {
                if (Prefs.getBoolean(activity, "fcm_token_updated")) {
                    currentUser.setFcm_token(Prefs.getString(activity, "fcm_token"));
                    if (b) {
                        initSystemUserToken(callback);
                    } else {
                        callback.onSuccess();
                    }
                } else {
                    String fcmToken = Prefs.getString(activity, "fcm_token");
                    // The flag is set only after a successful write, so a failed write is tried
                    // again on the next load.
                    new AdAccountSaver().updateSingleStringItem("fcm_token", fcmToken, new AdAccountSaver.FirestoreSingleListener() {
                        @Override
                        public void onSuccess() {
                            currentUser.setFcm_token(fcmToken);
                            Prefs.putBoolean(activity, "fcm_token_updated", true);
                            if (b) {
                                initSystemUserToken(callback);
                            } else {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            if (exception != null) {
                                String exceptionBody;
                                try {
                                    int errCode = ((FirebaseFirestoreException) exception).code.value;
                                    exceptionBody = exception.getMessage();
                                    if (errCode != 0 && exceptionBody != null) {
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM onError,Code: " + errCode + ",Message: " + exceptionBody);
                                    } else if (errCode != 0) {
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM onError,Code: " + errCode);
                                    } else if (exceptionBody != null) {
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM onError,Message: " + exceptionBody);
                                    } else {
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM Reload onError");
                                    }
                                } catch (Exception e) {
                                    if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                                        exceptionBody = exception.getMessage();
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM Reload onError in catch,Message: " + exceptionBody);
                                    } else {
                                        AppLogger.getInstance().log("updateSingleStringItem NewFCM Reload onError in catch");
                                    }
                                }
                                String userId = data.getAs("firebase_user_id", String.class);
                                if (userId != null) {
                                    AppLogger.getInstance().setUserId(userId);
                                }
                                AppLogger.getInstance().recordException(exception);
                            }
                            // Falls back to the document's token, so currentUser matches what is
                            // stored remotely; the load still completes.
                            currentUser.setFcm_token(data.getAs("fcm_token", String.class));
                            if (b) {
                                initSystemUserToken(callback);
                            } else {
                                callback.onSuccess();
                            }
                        }
                    });
                }
            }
        } else {
            currentUser.setFcm_token(data.getAs("fcm_token", String.class));
            if (b) {
                initSystemUserToken(callback);
            } else {
                callback.onSuccess();
            }
        }
    }

    /**
     * Pushes profile and subscription fields from the snapshot into analytics user properties.
     * total_months must be numeric, or parseInt throws before anything is set.
     */
    public static void updateAnalyticsUser(Activity activity, AdAccountStore snapshot) {
        FirebaseEventLogger firebaseEventLogger = new FirebaseEventLogger(activity);
        String userName = snapshot.getAs("name", String.class);
        String email = snapshot.getAs("email", String.class);
        String location = snapshot.getAs("location", String.class);
        String gender = snapshot.getAs("gender", String.class);
        String planCheckout = snapshot.getAs("plan_checkout", String.class);
        String plan = snapshot.getAs("plan", String.class);
        String aStatus = snapshot.getAs("a_status", String.class);
        String invoiceStatus = snapshot.getAs("a_invoice_status", String.class);
        DateValue currentPeriodStart = snapshot.getTimestamp("a_current_period_start");
        DateValue currentPeriodEnd = snapshot.getTimestamp("a_current_period_end");
        DateValue currentPeriodEndOld = snapshot.getTimestamp("a_current_period_end_old");
        int totalMonths = Integer.parseInt(String.valueOf(snapshot.get("total_months")));
        firebaseEventLogger.setUserProperties(userName, email, location, gender, planCheckout, plan, aStatus, invoiceStatus, currentPeriodStart, currentPeriodEnd, currentPeriodEndOld, totalMonths);
    }

    /**
     * Runs after sign-in: fetches the user document, identifies the user to analytics and the
     * ad-events logger and logs a login event. It then blocks the user, checks for another device,
     * or routes. flowCode 1 is logged as "AutoLogin" and 2 as "FacebookLogin"; other values log no
     * method. Fetch errors are logged and, for flowCode 2, reset the login screen.
     */
    public static void onUserLoggedIn(Activity activity, int flowCode) {
        AdAccountSaver adAccountSaver = new AdAccountSaver();
        adAccountSaver.fetchUser(new AdAccountSaver.AccountRequestCallback() {
            @Override
            public void onSuccess(AdAccountStore snapshot) {
                FirebaseEventLogger firebaseEventLogger = new FirebaseEventLogger(activity);
                // The saver's userPath serves as the user id for analytics and for the ad-events
                // bundle.
                String userId = adAccountSaver.userPath;
                String name = snapshot.getAs("name", String.class);
                String email = snapshot.getAs("email", String.class);
                String location = snapshot.getAs("location", String.class);
                String gender = snapshot.getAs("gender", String.class);
                String planCheckout = snapshot.getAs("plan_checkout", String.class);
                String plan = snapshot.getAs("plan", String.class);
                String aStatus = snapshot.getAs("a_status", String.class);
                String invoiceStatus = snapshot.getAs("a_invoice_status", String.class);
                DateValue currentPeriodStart = snapshot.getTimestamp("a_current_period_start");
                DateValue currentPeriodEnd = snapshot.getTimestamp("a_current_period_end");
                DateValue currentPeriodEndOld = snapshot.getTimestamp("a_current_period_end_old");
                int totalMonths = Integer.parseInt(String.valueOf(snapshot.get("total_months")));

                Bundle bundle = new Bundle();
                switch (flowCode) {
                    case 1:
                        bundle.putString("method", "AutoLogin");
                        break;
                    case 2:
                        bundle.putString("method", "FacebookLogin");
                        break;
                    default:
                        break;
                }

                // Hands the user id to the analytics worker
                firebaseEventLogger.analytics.setUserId(userId);
                firebaseEventLogger.setUserProperties(name, email, location, gender, planCheckout, plan, aStatus, invoiceStatus, currentPeriodStart, currentPeriodEnd, currentPeriodEndOld, totalMonths);
                firebaseEventLogger.analytics.logEvent("login", bundle);

                AdsEventTracker facebookEvent = firebaseEventLogger.facebookEvents;
                Bundle adsBundle = facebookEvent.buildSubscriptionBundle(name, email, location, gender, planCheckout, plan, aStatus, invoiceStatus, currentPeriodStart, currentPeriodEnd, currentPeriodEndOld, totalMonths);
                adsBundle.putString("userId", userId);
                UserDataLogger.setUserID(userId);
                // Dashes are removed, so "1990-05-17" becomes "19900517". bdayN must be present,
                // or replaceAll throws NullPointerException.
                String bDay = snapshot.getAs("bdayN", String.class).replaceAll("-", "");
                String g;
                // "Male" and "Female" map to "m" and "f"; anything else sends an empty string, and
                // a null gender throws from the switch.
                switch (gender) {
                    case "Male":
                        g = "m";
                        break;
                    case "Female":
                        g = "f";
                        break;
                    default:
                        g = "";
                        break;
                }
                String pc = snapshot.getAs("locationCode", String.class);
                UserDataLogger.logUserData(email, snapshot.getAs("first_name", String.class), snapshot.getAs("last_name", String.class), null, bDay, g, null, null, null, pc);

                switch (flowCode) {
                    case 1:
                        adsBundle.putString("method", "AutoLogin");
                        break;
                    case 2:
                        adsBundle.putString("method", "FacebookLogin");
                        break;
                    default:
                        break;
                }
                facebookEvent.logger.logger.logEvent("login", adsBundle);
                // user_blocked is read as a Boolean. String.valueOf turns a missing value into
                // "null", which parses as false, so only an explicit true blocks.
                if (Boolean.parseBoolean(String.valueOf((Boolean) snapshot.getAs("user_blocked", Boolean.class)))) {
                    blockedSnapshot = snapshot;
                    Intent intent = new Intent(activity, BlockedActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.finish();
                } else {
                    // The device stored on the document must match the one in preferences to route
                    // directly. Otherwise last_device_online is set to false and
                    // MultipleLoginCallback continues. A missing last_device throws
                    // NullPointerException here.
                    if (snapshot.getAs("last_device", String.class).equals(Prefs.getString(activity, "last_device"))) {
                        routeByPlanStatus(activity, flowCode, snapshot, adAccountSaver);
                    } else {
                        try {
                            adAccountSaver.updateSingleBooleanItem("last_device_online", false, new MultipleLoginCallback(activity, flowCode, snapshot, adAccountSaver));
                        } catch (ActivityNotFoundException ex) {
                            AppUiHelpers.logBreadcrumb("No Email Client Catch on Support button of checkForMultipleLogins").setUserId(snapshot.getAs("firebase_user_id", String.class));
                            AppLogger.getInstance().recordException(ex);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (exception != null) {
                    String exceptionBody;
                    try {
                        int errCode = ((FirebaseFirestoreException) exception).code.value;
                        exceptionBody = exception.getMessage();
                        if (errCode != 0 && exceptionBody != null) {
                            AppLogger.getInstance().log("userExists onError,Code: " + errCode + ",Message: " + exceptionBody);
                        } else if (errCode != 0) {
                            AppLogger.getInstance().log("userExists onError,Code: " + errCode);
                        } else if (exceptionBody != null) {
                            AppLogger.getInstance().log("userExists onError,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("userExists onError");
                        }
                    } catch (Exception e) {
                        if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                            exceptionBody = exception.getMessage();
                            AppLogger.getInstance().log("userExists onError in catch,Message: " + exceptionBody);
                        } else {
                            AppLogger.getInstance().log("userExists onError in catch");
                        }
                    }
                    AppLogger.getInstance().recordException(exception);
                }
                if (flowCode == 2) {
                    LoginActivity.getInstance().resetLoginState();
                }
            }

            @Override
            public void onMissing() {
                // A missing document shows the account-not-found dialog on the splash (1) or login
                // (2) screen; other flow codes show nothing.
                switch (flowCode) {
                    case 1:
                        SplashActivity.getInstance().showAccountNotExistsDialog();
                        break;
                    case 2:
                        LoginActivity.getInstance().resetLoginState();
                        LoginActivity.getInstance().showAccountNotExistsDialog();
                        break;
                }
            }
        });
    }

    /**
     * Routes a freshly read user to a screen by plan state, using the same four states as
     * checkSubscriptionStatusWithFlags. A first-bought, active, known plan with its period still
     * running restores ad accounts and ends on the main screen or in a dispatcher. The other
     * states set cachedAdAccounts, load the user with b true, clear renewal_reload when set, and
     * open one screen whatever the load result. Combinations matching no branch, such as a
     * first-bought "off", open nothing.
     */
    public static void routeByPlanStatus(Activity activity, int flowCode, AdAccountStore snapshot, AdAccountSaver adAccountSaver) {
        boolean firstBuy = Boolean.parseBoolean(String.valueOf(snapshot.get("plan_first_buy")));
        String subStatus = String.valueOf(snapshot.get("a_status"));
        String plan = String.valueOf(snapshot.get("plan"));
        Date currentDate = Objects.requireNonNull((DateValue) snapshot.get("a_current_period_end")).toDate();
        Date cDate = new Date();

        List<String> mPlanList = Arrays.asList("sm", "sy", "gm", "gy", "em", "ey", "rm", "ry");
        boolean contains = mPlanList.contains(plan);
        if (firstBuy && subStatus.equals("active") && contains) {
            if (cDate.before(currentDate)) {
                if (!Boolean.parseBoolean(String.valueOf(snapshot.get("a_stverified")))) {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        // The three dispatcher routes pass screen 3, so loadUserThenRoute uses
                        // SessionRouter. The dispatcher is chosen by a_stverified and
                        // renewal_reload.
                        loadAdAccountsThenRoute(Session.current(), snapshot, true, activity, 3, new AdSlotDispatcher(adAccountSaver, activity, snapshot, flowCode));
                    } else {
                        loadAdAccountsThenRoute(Session.current(), snapshot, true, activity, 3, new AdUnitDispatcher(adAccountSaver, activity, snapshot, flowCode));
                    }
                } else {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        loadAdAccountsThenRoute(Session.current(), snapshot, true, activity, 3, new AdActionDispatcher(adAccountSaver, activity, snapshot, flowCode));
                    } else {
                        // The plain route passes flowCode as the screen number, so it uses
                        // SessionRouterAlt unless flowCode is 3.
                        loadAdAccountsThenRoute(Session.current(), snapshot, true, activity, flowCode, new AdActionCallback() {
                            @Override
                            public void onSuccess(boolean adAccReset, boolean listsReset) {
                                // openMainActivity takes its transition from flowCode, and the
                                // reset flags become its extras.
                                openMainActivity(activity, flowCode, adAccReset, listsReset);
                            }

                            @Override
                            public void onError(Exception ex) {
                                // Any restore failure falls back to the start screen's error
                                // dialog, chosen by flowCode.
                                openStartScreen(flowCode);
                            }
                        });
                    }
                }
            } else {
                // The status is still active but the period end has passed: the user is loaded,
                // and the plan-expired screen opens whether or not the load succeeded.
                cachedAdAccounts = (snapshot.get("adAccounts") != null) ? Objects.requireNonNull(snapshot.toObject(UserModel.class)).getAdAccounts() : new ArrayList<>();
                loadUserFromSnapshot(activity, snapshot, true, new SimpleCallback() {
                    @Override
                    public void onError(Exception ex) {
                        openChoosePlanExpired(activity);
                    }

                    @Override
                    public void onSuccess() {
                        openChoosePlanExpired(activity);
                    }
                });
            }
        } else if (firstBuy && (subStatus.equals("past_due") || subStatus.equals("incomplete"))) {
            // Set before loadUserFromSnapshot, which copies cachedAdAccounts onto currentUser.
            cachedAdAccounts = (snapshot.get("adAccounts") != null) ? Objects.requireNonNull(snapshot.toObject(UserModel.class)).getAdAccounts() : new ArrayList<>();
            loadUserFromSnapshot(activity, snapshot, true, new SimpleCallback() {
                @Override
                public void onError(Exception ex) {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        // The flag is cleared before the screen opens. If clearing fails, the
                        // start screen's error dialog is shown instead of the failed-payment
                        // screen.
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openFailedPayment(activity);
                            }
                        });
                    } else {
                        openFailedPayment(activity);
                    }
                }

                @Override
                public void onSuccess() {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openFailedPayment(activity);
                            }
                        });
                    } else {
                        openFailedPayment(activity);
                    }
                }
            });
        } else if (firstBuy && (subStatus.equals("canceled") || subStatus.equals("unpaid"))) {
            // canceled or unpaid follows the same pattern as past_due, but ends on the
            // plan-expired screen.
            cachedAdAccounts = (snapshot.get("adAccounts") != null) ? Objects.requireNonNull(snapshot.toObject(UserModel.class)).getAdAccounts() : new ArrayList<>();
            loadUserFromSnapshot(activity, snapshot, true, new SimpleCallback() {
                @Override
                public void onError(Exception ex) {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openChoosePlanExpired(activity);
                            }
                        });
                    } else {
                        openChoosePlanExpired(activity);
                    }
                }

                @Override
                public void onSuccess() {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openChoosePlanExpired(activity);
                            }
                        });
                    } else {
                        openChoosePlanExpired(activity);
                    }
                }
            });
        } else if ((!firstBuy && subStatus.equals("off")) || subStatus.equals("incomplete_expired")) {
            // off with plan_first_buy false, or incomplete_expired with either value, follows the
            // same pattern and ends on the sign-up plans screen.
            cachedAdAccounts = (snapshot.get("adAccounts") != null) ? Objects.requireNonNull(snapshot.toObject(UserModel.class)).getAdAccounts() : new ArrayList<>();
            loadUserFromSnapshot(activity, snapshot, true, new SimpleCallback() {
                @Override
                public void onError(Exception ex) {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openChoosePlanSignUp(activity, false);
                            }
                        });
                    } else {
                        openChoosePlanSignUp(activity, false);
                    }
                }

                @Override
                public void onSuccess() {
                    if (Boolean.parseBoolean(String.valueOf(snapshot.get("renewal_reload")))) {
                        adAccountSaver.clearRenewalReload(new AdAccountSaver.AdAccountsListener() {
                            @Override
                            public void onError(Exception ex) {
                                openStartScreen(flowCode);
                            }

                            @Override
                            public void onSuccess() {
                                currentUser.setRenewal_reload(false);
                                openChoosePlanSignUp(activity, false);
                            }
                        });
                    } else {
                        openChoosePlanSignUp(activity, false);
                    }
                }
            });
        }
    }

    /**
     * Registers a live listener on the user's document. The registration is kept in
     * adAccountSaver.listener, and each change is handled by UserSnapshotListener with the same
     * saver.
     */
    public static void listenUserChanges(AdAccountSaver adAccountSaver) {
        adAccountSaver.listener = adAccountSaver.firestore.collection("user").document(adAccountSaver.userPath).addSnapshotListener(new UserSnapshotListener(adAccountSaver));
    }

    /**
     * setCancelable(false) and setCanceledOnTouchOutside(false) keep the dialog open against back
     * and outside taps. The submit button's EmailSubmitListener receives the input field, the
     * dialog and callback.
     */
    public static void showEmailDialog(Activity activity, EmailCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_email, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        EditText emailInput = (EditText) view.findViewById(R.id.enter_email);
        ((Button) view.findViewById(R.id.submit_button)).setOnClickListener(new EmailSubmitListener(emailInput, dialog, callback));
        dialog.show();
    }

    /**
     * Title and message come from please_wait_title and limit_exceeded_message. The OK button has
     * no listener, so pressing it only closes the dialog.
     */
    public static void showPleaseWait(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
        builder.setTitle(activity.getString(R.string.please_wait_title));
        builder.setCancelable(false);
        builder.setIcon(R.drawable.alerticon);
        builder.setMessage(R.string.limit_exceeded_message);
        builder.setPositiveButton(R.string.ok, null);
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user can leave it only through the Restart button,
     * whose RestartListener is given isCreated and activity. It also replaces activeDialog.
     */
    public static void showRestartAlert(Activity activity, boolean isCreated) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
        builder.setTitle(activity.getString(R.string.something_went_wrong_short));
        builder.setCancelable(false);
        builder.setIcon(R.drawable.alerticon);
        builder.setMessage("App needs to be restarted!");
        builder.setPositiveButton(R.string.restart, new RestartListener(isCreated, activity));
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * Prepares a mail intent to the support address, with a subject chosen by topic (1 payment or
     * session, 2 general, 3 discount, others none). It then builds a device token from currentUser
     * and lets SupportEmailSender finish. The catch covers only an ActivityNotFoundException
     * thrown synchronously; it shows a no-client snackbar on the screen that matches topic.
     */
    public static void contactSupport(Activity activity, int topic) {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO");
            // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
            switch (topic) {
                case 1:
                    intent.putExtra("android.intent.extra.SUBJECT", "Need Payment/Session Support");
                    break;
                case 2:
                    intent.putExtra("android.intent.extra.SUBJECT", "Need Support");
                    break;
                case 3:
                    intent.putExtra("android.intent.extra.SUBJECT", "Need Discount");
                    break;
                default:
                    break;
            }
            createDeviceToken(activity, false, null, new SupportEmailSender(intent, activity));
        } catch (ActivityNotFoundException ex) {
            AppUiHelpers.logBreadcrumb("No Email Client Catch on Support button").setUserId(currentUser.getFirebase_user_id());
            AppLogger.getInstance().recordException(ex);
            switch (topic) {
                case 1:
                    SessionActivity.currentActivity.get().showSnackbar(activity.getString(R.string.no_email_client));
                    break;
                case 2:
                    MainActivity.getInstance().showSnackbar(activity.getString(R.string.no_email_client));
                    break;
                case 3:
                    ChoosePlanActivity.instance.get().showSnackbar(activity.getString(R.string.no_email_client));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses a JSON array and copies it into an ArrayList, because the list from Arrays.asList is
     * fixed-size and would reject add or remove.
     */
    public static ArrayList<AppModel> parseApps(String apps) {
        AppModel[] payload = new JsonParser().build().parse(apps, AppModel[].class);
        List<AppModel> mAppModels = Arrays.asList(payload);
        return new ArrayList<>(mAppModels);
    }

    /**
     * Same conversion as parseApps, for pixels.
     */
    public static ArrayList<PixelModel> parsePixels(String pixels) {
        PixelModel[] payload = new JsonParser().build().parse(pixels, PixelModel[].class);
        List<PixelModel> mPixelModels = Arrays.asList(payload);
        return new ArrayList<>(mPixelModels);
    }

    public static BudgetModel parseBudget(String budget) {
        return new JsonParser().build().parse(budget, BudgetModel.class);
    }

    /**
     * The new empty list is replaced at once, so countries ends up as the caller's own list;
     * changes through either reference are shared.
     */
    public static void setCountries(ArrayList<CountryModel> countryModels) {
        countries = new ArrayList<>();
        countries = countryModels;
    }

    /**
     * Works like setCountries: pages refers to the caller's list, not a copy.
     */
    public static void setPages(ArrayList<PageModel> pageModels) {
        pages = new ArrayList<>();
        pages = pageModels;
    }

    /**
     * Marks one ad account as zipped and raises adAccount_zipped by one, at most once per account;
     * an account already zipped only finishes the dialog. success picks showSuccess,
     * otherwise showError(msg, 1, true).
     */
    public static void zipAdAccount(AdAccountModel adAccountModel, LoadingDialog dialog, String msg, boolean success) {
        AdAccountSaver adAccountSaver = new AdAccountSaver();
        boolean zipped;
        int zipCount;
        zipped = false;
        // Finds the account by id in currentUser's list; if the id appears more than once, the
        // last match decides.
        for (AdAccountModel accountModel : currentUser.getAdAccounts()) {
            if (accountModel.getId().equals(adAccountModel.getId())) {
                zipped = accountModel.isZipped();
            }
        }
        if (!zipped) {
            UserModel user = currentUser;
            ArrayList<AdAccountModel> adAccounts = user.getAdAccounts();
            for (AdAccountModel accountModel : adAccounts) {
                if (accountModel.getId().equals(adAccountModel.getId())) {
                    accountModel.setZipped(true);
                }
            }
            // Starts from the count in memory and adds one per newly zipped account, so 2 becomes
            // 3.
            zipCount = user.getAdAccount_zipped() + 1;
            user.getFb_user_id();
            adAccountSaver.saveAdAccounts(adAccounts, true, zipCount, new AdAccountSaver.AdAccountsCallback() {
                @Override
                public void onSuccess() {
                    cachedAdAccounts = adAccounts;
                    user.setAdAccount_zipped(zipCount);
                    user.setAdAccounts(adAccounts);
                    if (success) {
                        dialog.showSuccess(msg);
                    } else {
                        dialog.showError(msg, 1, true);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    if (exception != null) {
                        String exceptionBody;
                        try {
                            int errCode = ((FirebaseFirestoreException) exception).code.value;
                            exceptionBody = exception.getMessage();
                            if (errCode != 0 && exceptionBody != null) {
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError,Code: " + errCode + ",Message: " + exceptionBody);
                            } else if (errCode != 0) {
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError,Code: " + errCode);
                            } else if (exceptionBody != null) {
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError,Message: " + exceptionBody);
                            } else {
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError");
                            }
                        } catch (Exception e) {
                            if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                                exceptionBody = exception.getMessage();
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError in catch,Message: " + exceptionBody);
                            } else {
                                AppLogger.getInstance().log("updateAdAcc(ForZipped) onError in catch");
                            }
                        }
                        AppLogger.getInstance().logger.setCustomKey("content", String.valueOf(adAccountModel));
                        AppLogger.getInstance().logger.setCustomKey("adAccount_zipped", String.valueOf(zipCount));
                        AppLogger.getInstance().setUserId(user.getFirebase_user_id());
                        AppLogger.getInstance().recordException(exception);
                    }
                    // On failure, the local state and dialog are updated just as on success, and
                    // the same save is sent once more, with AdAccountSyncTask handling its result.
                    // The dialog is therefore shown before the retry's outcome is known.
                    cachedAdAccounts = adAccounts;
                    user.setAdAccount_zipped(zipCount);
                    user.setAdAccounts(adAccounts);
                    if (success) {
                        dialog.showSuccess(msg);
                    } else {
                        dialog.showError(msg, 1, true);
                    }
                    user.getFb_user_id();
                    adAccountSaver.saveAdAccounts(adAccounts, true, zipCount, new AdAccountSyncTask(adAccountModel, zipCount, user));
                }
            });
        } else {
            // The account is already zipped, so there is no write and adAccount_zipped stays the
            // same.
            if (success) {
                dialog.showSuccess(msg);
            } else {
                dialog.showError(msg, 1, true);
            }
        }
    }

    /**
     * Flattens each account into the field names the user document uses. A null business name or
     * country code is stored as an empty string; other nulls go in as they are.
     */
    public static ArrayList<Map<String, Object>> toAdAccountMaps(ArrayList<AdAccountModel> adAccounts) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> item;
        for (AdAccountModel model : adAccounts) {
            item = new HashMap<>();
            item.put("id", model.getId());
            item.put("account_id", model.getAccount_id());
            item.put("name", model.getName());
            item.put("locked", model.isLocked());
            item.put("zipped", model.isZipped());
            item.put("account_status", model.getAccount_status());
            if (model.getBusiness_name() != null) {
                item.put("business_name", model.getBusiness_name());
            } else {
                item.put("business_name", "");
            }
            if (model.getBusiness_country_code() != null) {
                item.put("business_country_code", model.getBusiness_country_code());
            } else {
                item.put("business_country_code", "");
            }
            item.put("currency", model.getCurrency());
            list.add(item);
        }
        return list;
    }

    /**
     * Keeps only id, name, locked and interests; interests go in as the model returns them.
     */
    public static ArrayList<Map<String, Object>> toListMaps(ArrayList<ListModel> lists) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> item;
        for (ListModel model : lists) {
            item = new HashMap<>();
            item.put("id", model.getId());
            item.put("name", model.getName());
            item.put("locked", model.isLocked());
            item.put("interests", model.getInterests());
            list.add(item);
        }
        return list;
    }

    /**
     * Largest audience_size_upper_bound among the interests, or 0 for an empty list; ties do not
     * change the value.
     */
    public static int maxInterestAudience(ArrayList<InterestModel> interest) {
        Optional<InterestModel> maxValue = interest.stream().max(Comparator.comparingInt(InterestModel::getAudience_size_upper_bound));
        return maxValue.isPresent() ? maxValue.get().getAudience_size_upper_bound() : 0;
    }

    /**
     * Smallest audience_size_upper_bound, also compared as an int, or 0 when the list is empty.
     */
    public static int minInterestAudience(ArrayList<InterestModel> interest) {
        Optional<InterestModel> minValue = interest.stream().min(Comparator.comparingInt(InterestModel::getAudience_size_upper_bound));
        return minValue.isPresent() ? minValue.get().getAudience_size_upper_bound() : 0;
    }

    /**
     * Same as maxInterestAudience, for pages combined with interests.
     */
    public static int maxPageAudience(ArrayList<PagePlusInterestModel> interest) {
        Optional<PagePlusInterestModel> maxValue = interest.stream().max(Comparator.comparingInt(PagePlusInterestModel::getAudience_size_upper_bound));
        return maxValue.isPresent() ? maxValue.get().getAudience_size_upper_bound() : 0;
    }

    /**
     * Same as minInterestAudience, for pages combined with interests.
     */
    public static int minPageAudience(ArrayList<PagePlusInterestModel> interest) {
        Optional<PagePlusInterestModel> minValue = interest.stream().min(Comparator.comparingInt(PagePlusInterestModel::getAudience_size_upper_bound));
        return minValue.isPresent() ? minValue.get().getAudience_size_upper_bound() : 0;
    }

    /**
     * Largest fan count, compared as a long, or 0 when the list is empty.
     */
    public static long maxPageFanCount(ArrayList<PagePlusInterestModel> interest) {
        Optional<PagePlusInterestModel> maxValue = interest.stream().max(Comparator.comparingLong(PagePlusInterestModel::getFan_count));
        return maxValue.isPresent() ? maxValue.get().getFan_count() : 0;
    }

    /**
     * Smallest fan count, compared as a long, or 0 when the list is empty.
     */
    public static long minPageFanCount(ArrayList<PagePlusInterestModel> interest) {
        Optional<PagePlusInterestModel> minValue = interest.stream().min(Comparator.comparingLong(PagePlusInterestModel::getFan_count));
        return minValue.isPresent() ? minValue.get().getFan_count() : 0;
    }

    /**
     * Returns the interest with the largest upper bound; on ties Stream.max keeps the earlier one.
     * An empty list gives a new InterestModel rather than null.
     */
    public static InterestModel getLargestInterest(ArrayList<InterestModel> interests) {
        InterestModel largest = new InterestModel();
        Optional<InterestModel> maxValue = interests.stream().max(Comparator.comparingInt(InterestModel::getAudience_size_upper_bound));
        if (maxValue.isPresent()) {
            largest = maxValue.get();
        }
        return largest;
    }

    /**
     * Below 1000 the number is printed as is. Otherwise exp is the power of 1000 at or below count
     * and picks the suffix: 1500 gives exp 1 and "1.5 k", and 2500000 gives exp 2 and "2.5 M".
     * Long's maximum gives exp 6, the last suffix. String.format uses the default locale, so some
     * locales print a comma as the decimal mark.
     */
    public static String formatCompactCount(long count) {
        if (count < 1000) return AppUiHelpers.concat("", count);
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Same scaling without the space before the suffix, so 1500 gives "1.5k".
     */
    public static String formatCompactCountNoSpace(long count) {
        if (count < 1000) return AppUiHelpers.concat("", count);
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Null becomes "NA", the same text joinValues returns for an empty list.
     */
    public static String orNa(String value) {
        return value != null ? value : "NA";
    }

    /**
     * checkSubscription's outcome as one flag for screens that only need to know whether to go on:
     * nothing changed, or a new invoice renewed the plan, counts as subscribed; a full status
     * check (the subscription was canceled, unpaid or reloaded for renewal) does not.
     */
    public interface OnDataReceived extends SubscriptionCallback {
        void onDataReceived(boolean subscribed);

        @Override
        default void onUpdated(boolean adAccReset, boolean listsReset) {
            onDataReceived(false);
        }

        @Override
        default void onInvoiceCreated() {
            onDataReceived(true);
        }

        @Override
        default void onUnchanged() {
            onDataReceived(true);
        }
    }
}
