/*
 * Shows the user's ad accounts so each one's locked flag can be toggled and saved. onCreate binds
 * the views, takes the session user and calls loadAdAccounts. That method fetches the remote list,
 * reconciles it with the user's stored list, saves when needed, and stores a JSON snapshot in
 * preferences under "SwapOldListJson" before building the adapter. Confirm and back compare the
 * adapter's list with that snapshot by id and locked flag, and open a save or discard dialog only
 * when a flag differs. The two main buttons go through checkConnectionThen, which checks
 * subscription state before running an action; the connectivity receiver is registered in onResume
 * and unregistered in onPause.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.lanvalin.adboost.Adapters.AdAccountSwapAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.IntStream;

import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.AdAccountListLoader;
import unnamed.AdAccountListener;
import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.ConfirmListener;
import unnamed.DiscardListener;
import unnamed.EqualsIntPredicate;
import unnamed.FontLoader;
import unnamed.JsonMapper;
import unnamed.MiscUtils;
import unnamed.ModelIdPredicate;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.PrefsHelper;
import unnamed.RetryListener;
import unnamed.Session;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SwapAccountCallback;
import androidx.transition.TransitionManager;
import unnamed.TypeReference;
import unnamed.UserSessionManager;
import com.google.android.material.transition.platform.MaterialArcMotion;
import androidx.core.content.ContextCompat;

/**
 * The fields hold the bound views plus the working state: adAccounts is the user's stored list
 * being reconciled, pendingAdAccounts is the list chosen for saving or showing, and swapAdapter
 * holds the list the user edits.
 */
public class SwapAdAccountsActivity extends BaseActivity {

    /**
     * Filled from currentUser.getAdAccounts() in loadAdAccounts; the reconcile steps remove
     * entries from this list in place rather than building a new one.
     */
    public ArrayList<AdAccountModel> adAccounts;
    /**
     * Holds the last confirm or discard dialog created, so updateConnectivityView can dismiss it
     * when the device goes offline.
     */
    public AlertDialog alertDialog;

    @BindView(R.id.alert_layout)
    public LinearLayout alert_layout;

    @BindView(R.id.all_texts_layout)
    public LinearLayout all_texts_layout;

    @BindView(R.id.confirm_button)
    public FrameLayout confirm_button;

    /**
     * Created in onCreate before loadAdAccounts runs, because every reconcile path that changes
     * the list saves through it.
     */
    public AdAccountSaver adAccountSaver;

    @BindView(R.id.current_plan_allows)
    public TextView current_plan_allows;

    /**
     * Read from UserSessionManager.currentUser in onCreate and again in onResume; it supplies the
     * stored accounts, the ids for fetching and the zipped count for the summary.
     */
    public UserModel currentUser;

    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;

    @BindView(R.id.hide_show)
    public TextView hide_show;

    public LoadingDialog loadingDialog;

    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;

    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;

    public AdAccountSwapAdapter swapAdapter;

    @BindView(R.id.swap_limit)
    public TextView swap_limit;

    @BindView(R.id.total_adacc)
    public TextView total_adacc;

    @BindView(R.id.total_zipped)
    public TextView total_zipped;

    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;

    /**
     * Turns account lists into the JSON snapshot under "SwapOldListJson" and back; it must exist
     * before loadAdAccounts writes the first snapshot.
     */
    public JsonMapper jsonMapper;
    /**
     * Set in onCreate; the weak reference lets static code reach the screen without keeping a
     * finished activity in memory.
     */
    public static WeakReference<SwapAdAccountsActivity> activityRef;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    // Toggles the offline layout when connectivity changes.
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectivityView();
        }
    };

    /**
     * Starts empty; the save callbacks read this field, not a local copy, when they write the
     * snapshot and the session cache after saving.
     */
    public ArrayList<AdAccountModel> pendingAdAccounts = new ArrayList<>();
    /**
     * When true, onBackPressed skips the unsaved-changes check and leaves at once.
     */
    public boolean busy = false;

    /**
     * Static version of showMessage, used by the fetch-error paths: theme background, anchored to
     * the confirm button so the bar appears above it, slide-up animation and bold white text.
     */
    public static void showInfoSnackbar(SwapAdAccountsActivity activity, String message) {
        // A short snackbar, so this message hides on its own.
        Snackbar make = Snackbar.make(activity.main_layout, message, Snackbar.LENGTH_SHORT);
        TextView textView;
        Animation loadAnimation;
        ((View) make.getView()).setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        make.setAnchorView(activity.confirm_button);
        loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        make.getView().setAnimation(loadAnimation);
        // The snackbar_text view is the snackbar's own label; it is looked up so its font and
        // colour can be replaced.
        textView = (TextView) make.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        textView.setTextColor(activity.getColor(R.color.white));
        make.show();
    }

    /**
     * Fills the four summary lines from the given list. Total is the list size, plan limit comes
     * from UserSessionManager.getPlanLimit(true), zipped is the user's zipped count, and swap
     * limit is plan limit minus zipped. Example: 7 accounts, limit 10, 3 zipped gives 7, 10, 3 and
     * 7. A null list shows 0 on all four lines. It is used after fetch errors and when no accounts
     * exist. Limit and zipped count are read before the null check, so currentUser must be set
     * even then.
     */
    public static void updateSummary(SwapAdAccountsActivity activity, ArrayList<AdAccountModel> adAccounts) {
        TextView totalAdAcc;
        TextView currentPlan;
        TextView totalZipped;
        TextView swapLimit;
        StringBuilder totalText;
        StringBuilder planText;
        StringBuilder zippedText;
        StringBuilder limitText;
        int planLimit = UserSessionManager.getPlanLimit(true);
        int zippedCount = activity.currentUser.getAdAccount_zipped();

        if(adAccounts != null) {
            totalText = new StringBuilder();
            totalText.append(activity.getString(R.string.your_total_adacc));
            totalText.append(" ");
            totalText.append(adAccounts.size());
            planText = new StringBuilder();
            planText.append(activity.getString(R.string.current_plan_allows));
            planText.append(" ");
            planText.append(planLimit);
            zippedText = new StringBuilder();
            zippedText.append(activity.getString(R.string.total_zipped_ad_accounts));
            zippedText.append(" ");
            zippedText.append(zippedCount);
            limitText = new StringBuilder();
            limitText.append(activity.getString(R.string.swap_limit));
            limitText.append(" ");
            // No clamping is applied, so a zipped count above the plan limit shows a negative
            // number.
            limitText.append(planLimit - zippedCount);
        } else {
            totalText = new StringBuilder();
            totalText.append(activity.getString(R.string.your_total_adacc));
            totalText.append(" 0");
            planText = new StringBuilder();
            planText.append(activity.getString(R.string.current_plan_allows));
            planText.append(" 0");
            zippedText = new StringBuilder();
            zippedText.append(activity.getString(R.string.total_zipped_ad_accounts));
            zippedText.append(" 0");
            limitText = new StringBuilder();
            limitText.append(activity.getString(R.string.swap_limit));
            limitText.append(" 0");
        }

        totalAdAcc = activity.total_adacc;
        totalAdAcc.setText(totalText.toString());
        currentPlan = activity.current_plan_allows;
        currentPlan.setText(planText.toString());
        totalZipped = activity.total_zipped;
        totalZipped.setText(zippedText.toString());
        swapLimit = activity.swap_limit;
        swapLimit.setText(limitText.toString());
    }

    /**
     * Same styling as showInfoSnackbar, but the bar stays until dismissed and offers a Retry
     * action handled by RetryListener, which gets both the activity and the snackbar. The save
     * failures use this one.
     */
    public static void showRetrySnackbar(SwapAdAccountsActivity activity, String message) {
        Snackbar make = Snackbar.make(activity.main_layout, message, Snackbar.LENGTH_INDEFINITE);
        TextView textView;
        Animation loadAnimation;
        ((View) make.getView()).setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        make.setAnchorView(activity.confirm_button);
        make.setAction(R.string.retry, new RetryListener(activity, make));
        loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        make.getView().setAnimation(loadAnimation);
        textView = (TextView) make.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        textView.setTextColor(activity.getColor(R.color.white));
        make.show();
    }

    /**
     * Runs a click action by its name. Only "confirm_button" and "hide_show" are matched, so any
     * other string does nothing. A null string throws, because a switch on a String dereferences
     * it.
     */
    public final void handleAction(String action) {
        AlertDialog.Builder builder;
        ArrayList<AdAccountModel> newList;
        MaterialSharedAxis sl;
        MaterialSharedAxis sl1;

        switch (action) {
            case "confirm_button":
                confirm_button.setClickable(true);
                // Confirm needs a built adapter and a non-empty stored list; otherwise the user
                // only sees the no-accounts message.
                if (swapAdapter != null && adAccounts != null && !adAccounts.isEmpty()) {
                    newList = swapAdapter.accounts;
                    // Compares the snapshot written after loading with the adapter's current list.
                    // Only a changed locked flag counts, so the save dialog opens just for real
                    // toggles; AdAccountListLoader supplies the list type for reading the JSON
                    // back.
                    if (hasLockChanges((ArrayList<AdAccountModel>)jsonMapper.fromJson(PrefsHelper.getString(this, "SwapOldListJson"), new AdAccountListLoader(this).type), newList)) {
                        builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                        builder.setTitle(getString(R.string.confirm_save));
                        builder.setIcon(R.drawable.alerticon);
                        builder.setMessage(R.string.save_message);
                        builder.setNegativeButton(R.string.no, null);
                        // Yes hands the adapter's list to ConfirmListener; No has a null listener,
                        // so it only closes the dialog.
                        builder.setPositiveButton(R.string.yes, new ConfirmListener(this, newList));
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        showMessage(getString(R.string.no_changes));
                    }
                } else {
                    showMessage(getString(R.string.no_ad_acc_available));
                }
                break;

            // Collapses or expands the detail texts. The shared-axis direction flag is true on
            // collapse and false on expand, so the motion reverses between the two. The alert box
            // gets its small background while collapsed.
            case "hide_show":
                hide_show.setClickable(true);
                if (all_texts_layout.getVisibility() == View.VISIBLE) {
                    sl1 = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
                    // The delayed transition must start before the visibility change, so that the
                    // change is captured and animated.
                    TransitionManager.beginDelayedTransition(main_layout, sl1);
                    hide_show.setText(getString(R.string.show));
                    alert_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.alertboxbgsmall));
                    all_texts_layout.setVisibility(View.GONE);
                } else {
                    sl = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
                    TransitionManager.beginDelayedTransition(main_layout, sl);
                    hide_show.setText(getString(R.string.hide));
                    alert_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.alertboxbg));
                    all_texts_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Despite the name, it checks subscription state, not the network. Users with an invoice
     * created are tested with isOldPeriodExpired, others with isPlanExpired. When expired, the
     * action is passed to UserSessionManager.checkSubscription inside a SwapAccountCallback
     * carrying both arguments. Otherwise it runs at once, but only when isUserAction is true; with
     * false and nothing expired, nothing happens.
     */
    public final void checkConnectionThen(boolean isUserAction, String action) {
        if(!currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(this, false, false, new SwapAccountCallback(this, isUserAction, action));
            } else if (isUserAction) {
                handleAction(action);
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(this, false, false, new SwapAccountCallback(this, isUserAction, action));
            } else if (isUserAction) {
                handleAction(action);
            }
        }
    }

    /**
     * Returns true when an account with the same id in both lists has a different locked value.
     * Objects.equals treats two null flags as equal. Accounts found in only one list are ignored,
     * so added or dropped accounts alone never count as changes. Example: old {A locked, B
     * locked}, new {A locked, B unlocked}; A matches and is equal, B matches and differs, so the
     * result is true. Null lists or null ids throw.
     */
    public final boolean hasLockChanges(ArrayList<AdAccountModel> oldList, ArrayList<AdAccountModel> newList) {
        boolean hasModifications = false;
        Boolean uiLocked;
        Boolean savedLocked;

        for (AdAccountModel oldAcc : oldList) {
            for (AdAccountModel newAcc : newList) {
                String newId = newAcc.getId();
                String oldId = oldAcc.getId();
                if (newId.equals(oldId)) {
                    uiLocked = newAcc.isLocked();
                    savedLocked = oldAcc.isLocked();
                    boolean isSame = Objects.equals(uiLocked, savedLocked);
                    if (!isSame) {
                        hasModifications = true;
                        // The break only leaves the inner loop; the check below then returns from
                        // the outer one.
                        break;
                    }
                }
            }
            if (hasModifications) {
                return hasModifications;
            }
        }
        return hasModifications;
    }

    /**
     * Shows the full screen when UserSessionManager reports a network, otherwise the offline
     * layout. Going offline also closes any open confirm or discard dialog.
     */
    public final void updateConnectivityView() {

        if (UserSessionManager.isNetworkAvailable(this)) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Builds a container transform on main_layout lasting 300 ms along an arc path. onCreate calls
     * it once for the enter transition and once for the return, so each gets its own instance.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();

        pathTransition.addTarget(R.id.main_layout);

        pathTransition.setDuration(300L);
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion());

        return pathTransition;
    }

    /**
     * Starts the shimmer, fetches the remote accounts with the session token and the user's two
     * ids, and handles three outcomes. On success the lists are reconciled. On error the summary
     * is zeroed and a message shown. On empty the non-zipped local accounts are dropped. Every
     * path that ends by showing a list also writes the "SwapOldListJson" snapshot that confirm and
     * back compare against.
     */
    public final void loadAdAccounts() {
        search_not_found_art.setVisibility(View.GONE);
        shimmer_loading.setVisibility(View.VISIBLE);
        shimmer_loading.playAnimation();
        // A repeat count of -1 makes Lottie loop without end; each result path cancels the
        // animation and hides it.
        shimmer_loading.setRepeatCount(-1);

        adAccounts = currentUser.getAdAccounts();
        AdAccountFetcher fetcher = new AdAccountFetcher(this);
        String token = Session.getToken();
        String fbId = currentUser.getFb_user_id();
        String firebaseId = currentUser.getFirebase_user_id();

        fetcher.fetchAdAccounts(token, fbId, firebaseId, new AdAccountFetcher.FetchCallback() {
            @Override
            public void onSuccess(ArrayList<AdAccountModel> fetchedList) {
                boolean hasRemoved;

                // Every fetched account starts locked and not zipped, so accounts new to the user
                // arrive locked.
                for (AdAccountModel account : fetchedList) {
                    account.setLocked(true);
                    account.setZipped(false);
                }

                // With no stored accounts, the else branch saves the fetched list as the whole new
                // list.
                if (adAccounts != null && !adAccounts.isEmpty()) {
                    boolean isSameList = true;

                    // isSameList stays true only when every local id appears in the fetch. Extra
                    // remote accounts don't clear it. Example: local {A, B}, remote {A, B, C}
                    // stays true, and the branch below shows only A and B. Remote {A, C} clears
                    // it, because B is missing.
                    for (AdAccountModel localAcc : adAccounts) {
                        boolean found = false;
                        for (AdAccountModel remote : fetchedList) {
                            if (remote.getId().equals(localAcc.getId())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            isSameList = false;
                            break;
                        }
                    }

                    if (!isSameList) {
                        hasRemoved = false;
                        // Loops over a copy, so removing from adAccounts during the loop doesn't
                        // throw ConcurrentModificationException. A local account missing remotely
                        // is dropped unless it is zipped; zipped ones are kept.
                        ArrayList<AdAccountModel> toRemove = new ArrayList(adAccounts);
                        for (AdAccountModel localAcc : toRemove) {
                            if (fetchedList.stream().noneMatch(new ModelIdPredicate(localAcc)) && !localAcc.isZipped()) {
                                adAccounts.remove(localAcc);
                                hasRemoved = true;
                            }
                        }

                        // New remote accounts always need saving; otherwise only when local ones were dropped.
                        boolean needsSave = true;
                        // Takes the fetched accounts not equal to any kept local account, using
                        // AdAccountModel's equals. If any are left, the pending list puts them
                        // before the kept local ones. Example: kept {A}, fetched {A, C} gives
                        // pending {C, A} when the two A models are equal.
                        ArrayList<AdAccountModel> missing = new ArrayList(fetchedList);
                        missing.removeAll(adAccounts);
                        if (!missing.isEmpty()) {
                            missing.addAll(adAccounts);
                            pendingAdAccounts = missing;
                        } else {
                            pendingAdAccounts = adAccounts;
                            needsSave = hasRemoved;
                        }

                        if (needsSave) {
                            currentUser.getFb_user_id();
                            AdAccountSaver.AccountsCallback callback = new AdAccountSaver.AccountsCallback() {
                                @Override
                                public void onSuccess() {
                                    // Only after a successful save are the snapshot and the
                                    // session cache updated, so a failed save leaves both as they
                                    // were.
                                    PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(pendingAdAccounts));
                                    UserSessionManager.cachedAdAccounts = pendingAdAccounts;
                                    recycler_view.setVisibility(View.VISIBLE);
                                    updateSummary(SwapAdAccountsActivity.this, pendingAdAccounts);
                                    setupRecyclerView(pendingAdAccounts);
                                    shimmer_loading.cancelAnimation();
                                    shimmer_loading.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    shimmer_loading.cancelAnimation();
                                    shimmer_loading.setVisibility(View.GONE);
                                    // On failure the list stays hidden and the indefinite retry
                                    // snackbar is shown.
                                    showRetrySnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                                }
                            };
                            adAccountSaver.saveAdAccounts(pendingAdAccounts, false, 0, callback);
                        } else {
                            // Nothing new and nothing dropped: the stored list is shown as it is
                            // and becomes the snapshot.
                            recycler_view.setVisibility(View.VISIBLE);
                            updateSummary(SwapAdAccountsActivity.this, adAccounts);
                            PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(adAccounts));
                            setupRecyclerView(adAccounts);
                            shimmer_loading.cancelAnimation();
                            shimmer_loading.setVisibility(View.GONE);
                        }
                    } else {
                        // Every local id was found remotely, so the stored list is shown and
                        // snapshotted without saving.
                        recycler_view.setVisibility(View.VISIBLE);
                        updateSummary(SwapAdAccountsActivity.this, adAccounts);
                        PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(adAccounts));
                        setupRecyclerView(adAccounts);
                        shimmer_loading.cancelAnimation();
                        shimmer_loading.setVisibility(View.GONE);
                    }
                } else {
                    // No stored accounts: the fetched list, all locked, is saved as the user's
                    // list.
                    pendingAdAccounts = fetchedList;
                    currentUser.getFb_user_id();
                    AdAccountSaver.AccountsCallback callback = new AdAccountSaver.AccountsCallback() {
                        @Override
                        public void onSuccess() {
                            PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(pendingAdAccounts));
                            UserSessionManager.cachedAdAccounts = pendingAdAccounts;
                            recycler_view.setVisibility(View.VISIBLE);
                            updateSummary(SwapAdAccountsActivity.this, pendingAdAccounts);
                            setupRecyclerView(pendingAdAccounts);
                            shimmer_loading.cancelAnimation();
                            shimmer_loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            shimmer_loading.cancelAnimation();
                            shimmer_loading.setVisibility(View.GONE);
                            showRetrySnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                        }
                    };
                    adAccountSaver.saveAdAccounts(pendingAdAccounts, false, 0, callback);
                }
            }

            @Override
            public void onError(VolleyError error) {
                updateSummary(SwapAdAccountsActivity.this, null);
                shimmer_loading.cancelAnimation();
                shimmer_loading.setVisibility(View.GONE);
                recycler_view.setVisibility(View.GONE);
                try {
                    if (error.networkResponse != null) {
                        // The body is decoded with the charset from the response headers; a body
                        // that isn't JSON makes the constructor throw, which the catch turns into
                        // the generic message.
                        JSONObject root = new JSONObject(new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers)));
                        JSONObject errorObject = root.optJSONObject("error");

                        if (errorObject != null) {
                            JSONObject errorJson = root.getJSONObject("error");
                            if (errorJson.has("code")) {
                                int code = errorJson.getInt("code");
                                if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(code))) {
                                    if (errorJson.has("error_subcode")) {
                                        int subcode = errorJson.getInt("error_subcode");
                                        if (subcode == 2446079) {
                                            UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                        } else {
                                            showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                                        }
                                    } else {
                                        showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                                    }
                                } else {
                                    showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                                }
                            } else {
                                showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                            }
                        } else {
                            showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                        }
                    } else {
                        showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                    }
                } catch (Exception e) {
                    showInfoSnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                }
            }

            @Override
            public void onEmpty() {
                AdAccountSaver.AccountsCallback callback;

                if (adAccounts != null && !adAccounts.isEmpty()) {
                    boolean hasRemoved = false;
                    ArrayList<AdAccountModel> toRemove = new ArrayList(adAccounts);

                    for (AdAccountModel localAcc : toRemove) {
                        if (!localAcc.isZipped()) {
                            adAccounts.remove(localAcc);
                            hasRemoved = true;
                        }
                    }

                    if (hasRemoved) {
                        // This local holds the same list object as adAccounts, so the saver and
                        // the onSuccess callback see the same contents.
                        ArrayList adAccountsList = adAccounts;
                        currentUser.getFb_user_id();
                        callback = new AdAccountSaver.AccountsCallback() {
                            @Override
                            public void onSuccess() {
                                PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(adAccounts));
                                UserSessionManager.cachedAdAccounts = adAccounts;
                                recycler_view.setVisibility(View.VISIBLE);
                                updateSummary(SwapAdAccountsActivity.this, adAccounts);
                                pendingAdAccounts = adAccounts;
                                setupRecyclerView(adAccounts);
                                shimmer_loading.cancelAnimation();
                                shimmer_loading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                shimmer_loading.cancelAnimation();
                                shimmer_loading.setVisibility(View.GONE);
                                // A failed save here also hides the list, unlike the other save
                                // failures.
                                recycler_view.setVisibility(View.GONE);
                                showRetrySnackbar(SwapAdAccountsActivity.this, getString(R.string.networkError));
                            }
                        };
                        adAccountSaver.saveAdAccounts(adAccountsList, false, 0, callback);
                    } else {
                        pendingAdAccounts = adAccounts;
                        recycler_view.setVisibility(View.VISIBLE);
                        updateSummary(SwapAdAccountsActivity.this, adAccounts);
                        PrefsHelper.putString(SwapAdAccountsActivity.this, "SwapOldListJson", jsonMapper.toJson(adAccounts));
                        setupRecyclerView(adAccounts);
                        shimmer_loading.cancelAnimation();
                        shimmer_loading.setVisibility(View.GONE);
                    }
                } else {
                    // With no local accounts and none remote, the not-found art replaces the list.
                    updateSummary(SwapAdAccountsActivity.this, null);
                    shimmer_loading.cancelAnimation();
                    shimmer_loading.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    search_not_found_art.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a new adapter for the given list on each call, with a vertical linear layout. Confirm
     * and back later read swapAdapter.accounts as the edited list, so this must run before either
     * can compare.
     */
    public void setupRecyclerView(ArrayList<AdAccountModel> adAccountsList) {
        swapAdapter = new AdAccountSwapAdapter(this, adAccountsList, new AccountsListener(this));
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(swapAdapter);
        swapAdapter.notifyDataSetChanged();
    }

    /**
     * Instance version of showInfoSnackbar with the same short, themed style; handleAction uses it
     * for the no-changes and no-accounts messages.
     */
    public final void showMessage(String message) {
        Snackbar make = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View view;
        Animation loadAnimation;
        TextView textView;

        ((View) make.getView()).setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        make.setAnchorView(confirm_button);
        loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        make.getView().setAnimation(loadAnimation);
        view = make.getView();
        textView = (TextView) view.findViewById(R.id.snackbar_text);

        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        make.show();
    }

    /**
     * When busy is true, the list is detached and the screen leaves at once. Otherwise the
     * snapshot is compared with the adapter's list only when an adapter exists and the stored list
     * is non-empty. A changed lock flag opens the discard dialog with DiscardListener; no change
     * detaches the list and leaves. Every other case leaves directly.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder; 
        ArrayList<AdAccountModel> currentList;
        ArrayList<AdAccountModel> oldList;

        if(!busy) {
            if (swapAdapter != null) {
                if (adAccounts != null) {
                    if (adAccounts.size() > 0) {
                        currentList = swapAdapter.accounts;
                        // The anonymous TypeReference subclass supplies the list's element type
                        // for reading the snapshot back.
                        oldList = (ArrayList<AdAccountModel>) jsonMapper.fromJson(PrefsHelper.getString(this, "SwapOldListJson"), new TypeReference<ArrayList<AdAccountModel>>() {
                        }.type);

                        if (hasLockChanges(oldList, currentList)) {
                            builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                            builder.setTitle(getString(R.string.discard));
                            builder.setIcon(R.drawable.alerticon);
                            builder.setMessage(R.string.discard_message);
                            builder.setNegativeButton(R.string.no, null);
                            builder.setPositiveButton(R.string.yes, new DiscardListener(this));
                            alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            if (recycler_view != null) {
                                recycler_view.setAdapter(null);
                                recycler_view.setLayoutManager(null);
                            }
                            // The dispatcher runs any registered back callbacks, or else the
                            // default Activity behaviour, which does not re-enter this override.
                            getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            if (recycler_view != null) {
                recycler_view.setAdapter(null);
                recycler_view.setLayoutManager(null);
            }
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Window features and shared-element transitions are set before super.onCreate and
     * setContentView, because a window feature must be requested before content is added. The
     * saver and mapper are created before loadAdAccounts, which uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();

        window.requestFeature(13);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_ad_accounts);
        // Binding fills the @BindView fields and wires the @OnClick methods; before this line
        // every view field is null.
        ButterKnife.bind(this, getWindow().getDecorView());

        activityRef = new WeakReference<>(SwapAdAccountsActivity.this);
        currentUser = UserSessionManager.currentUser;
        adAccountSaver = new AdAccountSaver();
        jsonMapper = new JsonMapper();
        loadAdAccounts();
    }

    /**
     * Unregisters the receiver registered in onResume; the two calls must stay paired, because
     * unregistering a receiver that isn't registered throws IllegalArgumentException.
     */
    @Override
    public void onPause() {

        super.onPause();
        BroadcastReceiver receiver = connectivityReceiver;

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Logs the screen-view event both to Firebase Analytics and through AdsEventTracker's logger,
     * registers the connectivity receiver for the rest of the visible period, and rereads the
     * session user.
     */
    @Override
    public void onResume() {
        FirebaseAnalytics analytics;
        AdsEventTracker tracker;

        super.onResume();
        analytics = FirebaseAnalytics.getInstance(this);
        tracker = new AdsEventTracker(this);
        analytics.logEvent("screen_swap_ad_acc", null);
        tracker.logger.logger.logEvent("screen_swap_ad_acc", null);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        currentUser = UserSessionManager.currentUser;


    }
    /**
     * Both click handlers pass isUserAction as true, so the action runs once no subscription check
     * is needed.
     */
    @OnClick(R.id.confirm_button)
    public void setConfirm_button() {
        checkConnectionThen(true, "confirm_button");
    }
    @OnClick(R.id.hide_show)
    public void setHide_show() {
        checkConnectionThen(true, "hide_show");
    }
    /**
     * The network check runs directly inside this handler, so the loading animation starts and is
     * cancelled within this one call.
     */
    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // The button is hidden while connectivity is rechecked, then restored.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(-1);
        updateConnectivityView();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    /** The swap adapter's listener: it carries this activity, whose snackbar the adapter uses. */
    public static final class AccountsListener implements AdAccountListener {
        public final SwapAdAccountsActivity activity;

        public AccountsListener(SwapAdAccountsActivity activity) {
            this.activity = activity;
        }
    }
}
