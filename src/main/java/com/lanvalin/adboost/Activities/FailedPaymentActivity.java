/*
 * Shows a subscription whose payment failed or was left incomplete, using
 * UserSessionManager.currentUser: the plan name, the billing period and the next automatic retry,
 * with buttons to open the open invoice, get a billing portal link from a callable function,
 * withdraw, or read an explanation. Each of these buttons also logs an event twice: a small bundle
 * to Firebase Analytics and a full subscription bundle to AdsEventTracker. onCreate fills the
 * texts, starts an UpdateChecker that may call back into onUpdateRequired, and registers the
 * connection watcher, user listener and force-logout receiver. onResume and onPause register and
 * remove a connectivity receiver that picks which of three panels is shown. Opening an invoice
 * sets paymentPending, so the next onResume attaches a snapshot listener to the user's document.
 */
package com.lanvalin.adboost.Activities;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Executor;

import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import unnamed.BaseActivity;
import unnamed.BroadcastSender;
import unnamed.CallContinuation;
import unnamed.CheckoutFunctionCallback;
import androidx.core.content.ContextCompat;
import unnamed.ConnectionWatcher;
import unnamed.EmailPromptListener;
import unnamed.EmptyCallback;
import unnamed.ExecutorProvider;
import unnamed.ExitConfirmListener;
import unnamed.FirestoreListener;
import unnamed.FontLoader;
import unnamed.FirebaseFunctions;
import unnamed.ExpiredSnapshotCallback;
import unnamed.ContextContinuation;
import unnamed.CallableOptions;
import unnamed.ProgressDismissListener;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.Task;
import unnamed.TaskCompletion;
import androidx.transition.TransitionManager;
import unnamed.UpdateChecker;
import unnamed.UserDataLogger;
import unnamed.UserSessionManager;
import unnamed.WithdrawConfirmListener;

/**
 * Implements UpdateChecker.UpdateCallback so the checker started in onCreate can call
 * onUpdateRequired on this activity.
 */
public class FailedPaymentActivity extends BaseActivity implements UpdateChecker.UpdateCallback {
    /**
     * Passed to MaterialSharedAxis when the Later button hides the update panel.
     */
    public static final int initialIndex = 0;

    /**
     * ButterKnife.bind in onCreate fills these bound fields; they are null until then.
     */
    @BindView(R.id.billing_cycle)
    public TextView billing_cycle;
    @BindView(R.id.next_attempt_cycle)
    public TextView next_attempt_cycle;
    @BindView(R.id.plan_name)
    public TextView plan_name;
    @BindView(R.id.explain_text)
    public TextView explain_text;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.complete_payment_button)
    public Button complete_payment_button;
    @BindView(R.id.withdraw_button)
    public Button withdraw_button;
    @BindView(R.id.what_do_this_mean_button)
    public Button what_do_this_mean_button;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.update_method_button)
    public Button update_method_button;
    @BindView(R.id.later_button)
    public Button later_button;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.full_layout)
    public LinearLayout full_layout;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    /**
     * Registered in onCreate and again in onResume, and stopped in onPause.
     */
    public ConnectionWatcher connectionWatcher;
    public AdAccountSaver userListener;
    /**
     * Holds plan_checkout when the status is "incomplete" and plan otherwise. It picks the
     * plan_name text and is sent as plan_selected in every analytics bundle.
     */
    public String currentPlan;
    public UserModel user;
    /**
     * noMoreRetries is set in onCreate when there is no next payment attempt. paymentPending is
     * set when the invoice is opened and cleared by the next onResume. updateRequired is set by
     * onUpdateRequired and cleared by the Later button.
     */
    public boolean noMoreRetries = false, paymentPending = false, updateRequired = false;
    /**
     * Stays empty until onUpdateRequired stores the update link; the update button parses whatever
     * is stored here.
     */
    public String updateUrl = "";

    /**
     * Registered in onResume with the connectivity-change filter and removed in onPause, so panel
     * switching happens only while the screen is in front.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayoutVisibility();
        }
    };
    /**
     * Registered through BroadcastSender for "force_logout" in onCreate and removed in onDestroy,
     * so it also fires while the activity is paused.
     */
    public final BroadcastReceiver forceLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from finishing the web view activity is printed and ignored, so the
            // welcome screen is still opened.
            try {
                WebViewActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserSessionManager.openWelcome(FailedPaymentActivity.this, 4);
        }
    };

    /**
     * Leaves exactly one of the three panels visible. Offline shows only the offline panel; online
     * shows the update panel when updateRequired is set and the full layout otherwise.
     */
    public final void refreshLayoutVisibility() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            if (updateRequired) {
                full_layout.setVisibility(View.GONE);
                update_layout.setVisibility(View.VISIBLE);
            } else {
                full_layout.setVisibility(View.VISIBLE);
                update_layout.setVisibility(View.GONE);
            }
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the most recent dialog from the withdraw, explanation or exit builders; each new
     * dialog replaces the reference.
     */
    public AlertDialog alertDialog;


    /**
     * Acts only when the invoice status is exactly "open"; the status is dereferenced directly, so
     * it must not be null here. The button is made unclickable to block repeated taps and is made
     * clickable again by onResume after the browser returns.
     */
    @OnClick(R.id.complete_payment_button)
    public void setComplete_payment_button() {
        if (user.getA_invoice_status().equals("open")) {
            complete_payment_button.setClickable(false);

            if (user.getA_invoice_url() != null && !user.getA_invoice_url().isEmpty()) {
                // Set before leaving for the browser so that onResume, on return, listens for the
                // user document to change.
                paymentPending = true;

                // Firebase gets only the plan; AdsEventTracker gets the full bundle built from the
                // session user, with currentPlan in place of the stored plan.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                AdsEventTracker adsEventTracker = new AdsEventTracker(this);

                String currentPlan = this.currentPlan;
                String subscriptionEvent = "complete_pay_button";

                Bundle bundle = new Bundle();
                bundle.putString("plan_selected", currentPlan);
                mFirebaseAnalytics.logEvent(subscriptionEvent, bundle);

                Bundle paramsBundle = adsEventTracker.buildSubscriptionBundle(
                        UserSessionManager.currentUser.getName(),
                        UserSessionManager.currentUser.getEmail(),
                        UserSessionManager.currentUser.getLocation(),
                        UserSessionManager.currentUser.getGender(),
                        UserSessionManager.currentUser.getPlan_checkout(),
                        currentPlan,
                        UserSessionManager.currentUser.getA_status(),
                        UserSessionManager.currentUser.getA_invoice_status(),
                        UserSessionManager.currentUser.getA_current_period_start(),
                        UserSessionManager.currentUser.getA_current_period_end(),
                        UserSessionManager.currentUser.getA_current_period_end_old(),
                        UserSessionManager.currentUser.getTotal_months()
                );
                adsEventTracker.logger.logger.logEvent(subscriptionEvent, paramsBundle);

                // Opens the invoice URL with ACTION_VIEW, so any app that handles the link,
                // usually a browser, shows it.
                Intent readIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(user.getA_invoice_url()));
                startActivity(readIntent);
            } else {
                // A null or empty invoice URL leaves paymentPending false and makes the button
                // clickable again.
                showSnackbar(getString(R.string.no_pending_invoice_issue));
                complete_payment_button.setClickable(true);
            }
        } else {
            // Any status other than "open" only shows a snackbar; the button was never disabled on
            // this path.
            showSnackbar(getString(R.string.invoice_voided));
        }
    }

    @OnClick(R.id.withdraw_button)
    public void setWithdraw_button() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        // If cancellation at period end is already set, withdrawal is refused with an OK-only
        // dialog; otherwise Yes hands off to WithdrawConfirmListener. The analytics below run in
        // both cases, after the dialog is shown.
        if (!user.isA_cancel_at_period_end()) {
            //Canceling at period end is false
            builder.setTitle(getString(R.string.withdraw_sub_title));
            builder.setCancelable(true);
            builder.setIcon(R.drawable.alerticon);
            builder.setMessage(R.string.withdraw_sub_info);
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.yes, new WithdrawConfirmListener(FailedPaymentActivity.this));
        } else {
            //Canceling at period end is true
            builder.setTitle(getString(R.string.withdraw_not_allowed_title));
            builder.setCancelable(true);
            builder.setIcon(R.drawable.alerticon);
            builder.setMessage(R.string.withdraw_not_allowed_when_canceled_renewal);
            builder.setPositiveButton(R.string.ok, null);
        }
        alertDialog = builder.create();
        alertDialog.show();


        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsEventTracker = new AdsEventTracker(this);


        String currentPlan = this.currentPlan;
        // Counters are turned into strings because both bundles store them as string values.
        String searchesLeft = String.valueOf(user.getSearches_left());
        String clicksLeft = String.valueOf(user.getClicks_left());
        String listsLeft = String.valueOf(user.getLists_left());
        String adAccountZipped = String.valueOf(user.getAdAccount_zipped());
        String adAcAdditions = remainingAdAccounts();

        // pairBundle builds the bundle from the first two key/value pairs; the rest are added one
        // by one. The same five extras are then copied onto the tracker bundle so both sinks get
        // matching fields.
        Bundle bundle = AppUiHelpers.pairBundle("plan_selected", currentPlan, "searches_left", searchesLeft);
        bundle.putString("clicks_left", clicksLeft);
        bundle.putString("lists_left", listsLeft);
        bundle.putString("adAccount_zipped", adAccountZipped);
        bundle.putString("swapAdAcc", adAcAdditions);
        mFirebaseAnalytics.logEvent("withdraw_button_F", bundle);

        Bundle paramsBundle = adsEventTracker.buildSubscriptionBundle(
                UserSessionManager.currentUser.getName(),
                UserSessionManager.currentUser.getEmail(),
                UserSessionManager.currentUser.getLocation(),
                UserSessionManager.currentUser.getGender(),
                UserSessionManager.currentUser.getPlan_checkout(),
                currentPlan,
                UserSessionManager.currentUser.getA_status(),
                UserSessionManager.currentUser.getA_invoice_status(),
                UserSessionManager.currentUser.getA_current_period_start(),
                UserSessionManager.currentUser.getA_current_period_end(),
                UserSessionManager.currentUser.getA_current_period_end_old(),
                UserSessionManager.currentUser.getTotal_months());
        paramsBundle.putString("searches_left", searchesLeft);
        paramsBundle.putString("clicks_left", clicksLeft);
        paramsBundle.putString("lists_left", listsLeft);
        paramsBundle.putString("adAccount_zipped", adAccountZipped);
        paramsBundle.putString("swapAdAcc", adAcAdditions);

        adsEventTracker.logger.logger.logEvent("withdraw_button_F", paramsBundle);

    }


    /**
     * Gives the number of ad accounts still available under the plan's tier, as a string. Monthly
     * and yearly codes of a tier share one limit. For example, plan "sy" with a silver limit of 5
     * and 2 zipped accounts gives "3". Codes not listed, such as "off", return "NA". A null plan
     * would throw in the switch.
     */
    public final String remainingAdAccounts() {
        String adAccountsUpgrade = "NA";
        switch (user.getPlan()) {
            case "em":
            case "ey":
                // The trailing + "" turns the int difference into a String; the result can be
                // negative if zipped exceeds the limit.
                adAccountsUpgrade = user.getOtherModel().getPlan_details().getEm_ad_accounts() - user.getAdAccount_zipped() + "";
                break;
            case "sm":
            case "sy":
                adAccountsUpgrade = user.getOtherModel().getPlan_details().getSm_ad_accounts() - user.getAdAccount_zipped() + "";
                break;
            case "gm":
            case "gy":
                adAccountsUpgrade = user.getOtherModel().getPlan_details().getGm_ad_accounts() - user.getAdAccount_zipped() + "";
                break;
            case "rm":
            case "ry":
                adAccountsUpgrade = user.getOtherModel().getPlan_details().getRm_ad_accounts() - user.getAdAccount_zipped() + "";
                break;
        }
        return adAccountsUpgrade;
    }


    @OnClick(R.id.what_do_this_mean_button)
    public void setWhat_do_this_mean_button() {
        // noMoreRetries, set in onCreate when there is no next attempt, chooses between the two
        // explanation texts.
        int messageId;
        if (noMoreRetries)
            messageId = R.string.no_more_retries;
        else
            messageId = R.string.we_retry_payment;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        builder.setTitle(getString(R.string.what_does_this_mean));
        builder.setCancelable(true);
        builder.setIcon(R.drawable.alerticon);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.ok, null);
        alertDialog = builder.create();
        alertDialog.show();

        AdsEventTracker adsEventTracker = new AdsEventTracker(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String currentPlan = this.currentPlan;
        String subscriptionEvent = "whatDTM_button";

        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", currentPlan);
        mFirebaseAnalytics.logEvent(subscriptionEvent, bundle);

        Bundle paramsBundle = adsEventTracker.buildSubscriptionBundle(
                UserSessionManager.currentUser.getName(),
                UserSessionManager.currentUser.getEmail(),
                UserSessionManager.currentUser.getLocation(),
                UserSessionManager.currentUser.getGender(),
                UserSessionManager.currentUser.getPlan_checkout(),
                currentPlan,
                UserSessionManager.currentUser.getA_status(),
                UserSessionManager.currentUser.getA_invoice_status(),
                UserSessionManager.currentUser.getA_current_period_start(),
                UserSessionManager.currentUser.getA_current_period_end(),
                UserSessionManager.currentUser.getA_current_period_end_old(),
                UserSessionManager.currentUser.getTotal_months()
        );
        adsEventTracker.logger.logger.logEvent(subscriptionEvent, paramsBundle);

    }

    /**
     * Calls finish directly, so the exit transition is not played when finishAfterTransition is
     * invoked.
     */
    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    /**
     * The snackbar is attached to main_layout and anchored to withdraw_button so it appears above
     * that button. It is styled with the theme color, a bold Montserrat font, white text and a
     * slide_up animation.
     */
    public final void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(main_layout, msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        snackbar.setAnchorView(withdraw_button);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUpAnimation);

        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        snackbarText.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Stores the flag and link so later calls to refreshLayoutVisibility keep the update panel up.
     * A forced update hides Later, leaving no way back to the full layout while online.
     */
    @Override
    public void onUpdateRequired(String url, boolean isForced, String message) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
        UserDataLogger fbAnalytics = new UserDataLogger(this, null, null);
        fa.logEvent("screen_update", null);
        fbAnalytics.logger.logEvent("screen_update", null);
        updateRequired = true;
        updateUrl = url;
        full_layout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(message);
        if (isForced)
            later_button.setVisibility(View.GONE);
        else
            later_button.setVisibility(View.VISIBLE);
    }

    /**
     * Does not call super, so Back never closes the screen directly; it only asks, and Yes is
     * handled by ExitConfirmListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        builder.setTitle("Exit App?");
        builder.setIcon(R.drawable.plan_circle_icon);
        builder.setMessage(R.string.exit);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new ExitConfirmListener(FailedPaymentActivity.this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_payment);
        // Binding must come before any field access below, since every view field is filled here.
        ButterKnife.bind(this, getWindow().getDecorView());

        WeakReference<FailedPaymentActivity> weakActivity = new WeakReference<>(this);

        userListener = new AdAccountSaver();
        // The session user must be non-null here because its status and dates are read right away.
        user = UserSessionManager.currentUser;

        // An incomplete subscription has no portal action, so the update-method button is hidden
        // and the plan comes from the checkout selection.
        if (user.getA_status().equals("incomplete")) {
            explain_text.setText(getString(R.string.buttons_brief_for_incomplete));
            update_method_button.setVisibility(View.GONE);
            currentPlan = user.getPlan_checkout();
        } else
            currentPlan = user.getPlan();

        // Codes not listed leave plan_name with its layout text.
        switch (currentPlan) {
            case "off":
                plan_name.setText(R.string.unknown);
                break;
            case "sm":
                plan_name.setText(R.string.silver_monthly_bracket);
                break;
            case "em":
                plan_name.setText(R.string.emerald_monthly_bracket);
                break;
            case "gm":
                plan_name.setText(R.string.gold_monthly_bracket);
                break;
            case "rm":
                plan_name.setText(R.string.ruby_monthly_bracket);
                break;
            case "sy":
                plan_name.setText(R.string.silver_yearly_bracket);
                break;
            case "ey":
                plan_name.setText(R.string.emerald_yearly_bracket);
                break;
            case "gy":
                plan_name.setText(R.string.gold_yearly_bracket);
                break;
            case "ry":
                plan_name.setText(R.string.ruby_yearly_bracket);
                break;
        }

        // Shows the start and end of the current period on two lines, each from toDate() on the
        // stored value.
        billing_cycle.setText(user.getA_current_period_start().toDate() + " to" + "\n" + user.getA_current_period_end().toDate());

        // The next attempt is stored in seconds; multiplying by 1000L gives milliseconds as a
        // long, e.g. 1700000000 becomes 1700000000000. This branch runs after the status check, so
        // it overrides the text and button visibility set there.
        if (user.getA_invoice_NPA() != null) {
            Date nextPaymentAttemptDate = new Date(user.getA_invoice_NPA() * 1000L);
            next_attempt_cycle.setText(nextPaymentAttemptDate.toString());
            explain_text.setText(getString(R.string.buttons_brief_for_failed));
            update_method_button.setVisibility(View.VISIBLE);
        } else {
            // With no next attempt, noMoreRetries changes the explanation dialog's text, and the
            // update-method button is hidden.
            next_attempt_cycle.setText(R.string.complete_payment_manually);
            noMoreRetries = true;
            explain_text.setText(getString(R.string.buttons_brief_for_incomplete));
            update_method_button.setVisibility(View.GONE);
        }

        // The activity is passed as the callback, so a required update arrives through
        // onUpdateRequired.
        UpdateChecker updateChecker = new UpdateChecker(this, this);
        updateChecker.check();

        UserModel user = UserSessionManager.currentUser;
        // A missing or empty email opens the email prompt, with EmailPromptListener receiving the
        // user.
        if (user != null && (user.getEmail() == null || user.getEmail().isEmpty())){
            UserSessionManager.showEmailDialog(this, new EmailPromptListener(this, user));
        }
        connectionWatcher = new ConnectionWatcher();
        connectionWatcher.register(this);
        // userListener is released in onDestroy.
        UserSessionManager.listenUserChanges(userListener);
        BroadcastSender.getInstance(getApplicationContext()).registerReceiver(forceLogoutReceiver,
                new IntentFilter("force_logout"));
    }

    @Override
    public void onDestroy() {
        BroadcastSender.getInstance(getApplicationContext()).unregisterReceiver(forceLogoutReceiver);
        userListener.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. The receiver is removed here so it is
        // registered only once per resume.
        connectionWatcher.stop(this);
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
    }

    /**
     * Logs the screen view on each resume, registers the connectivity receiver and rereads the
     * session user, which may have changed while the activity was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsEventTracker = new AdsEventTracker(this);
        String currentPlan = this.currentPlan;
        String screen_name = "screen_pFailed";
        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", currentPlan);
        mFirebaseAnalytics.logEvent(screen_name, bundle);


        Bundle paramsBundle = adsEventTracker.buildSubscriptionBundle(
                UserSessionManager.currentUser.getName(),
                UserSessionManager.currentUser.getEmail(),
                UserSessionManager.currentUser.getLocation(),
                UserSessionManager.currentUser.getGender(),
                UserSessionManager.currentUser.getPlan_checkout(),
                currentPlan,
                UserSessionManager.currentUser.getA_status(),
                UserSessionManager.currentUser.getA_invoice_status(),
                UserSessionManager.currentUser.getA_current_period_start(),
                UserSessionManager.currentUser.getA_current_period_end(),
                UserSessionManager.currentUser.getA_current_period_end_old(),
                UserSessionManager.currentUser.getTotal_months()
        );
        adsEventTracker.logger.logger.logEvent(screen_name, paramsBundle);

        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        user = UserSessionManager.currentUser;
        connectionWatcher.register(this);

        // Runs once after the invoice was opened. The progress dialog is shown and dismissed
        // within this same call, without waiting for the listener. Snapshots of the user's
        // document are handed to FirestoreListener, which passes results to
        // ExpiredSnapshotCallback.
        if (paymentPending) {
            ProgressDialog progressDialog = new ProgressDialog(this, R.style.CalenderStyle);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Updating...");
            progressDialog.show();
            EmptyCallback callback = new EmptyCallback() {};
            AdAccountSaver saver = new AdAccountSaver();
            ExpiredSnapshotCallback resultHandler = new ExpiredSnapshotCallback(this, callback, saver);
            // Listen to the user's document for changes after the payment
            saver.registration = saver.firestore.collection("user").document(saver.userId)
                    .addSnapshotListener(this, new FirestoreListener(saver, resultHandler));
            // Clearing the flag stops another listener being added on later resumes until the
            // invoice is opened again.
            paymentPending = false;
            complete_payment_button.setClickable(true);
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        // Opens the stored updateUrl; NEW_TASK starts the target in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.update_method_button)
    public void setUpdate_method_button() {
        // Requires a next payment attempt; without one, automatic retries have ended and only a
        // snackbar is shown.
        if (user.getA_invoice_NPA() != null) {
            ProgressDialog progressDialog = new ProgressDialog(this, R.style.CalenderStyle);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            FirebaseFunctions functions = FirebaseFunctions.getInstance();
            CallableOptions options = new CallableOptions();
            TaskCompletion providerTask = FirebaseFunctions.providerSource.task;
            // Tasks are chained on the main thread: the provider task is first continued by
            // ContextContinuation, and only then does CallContinuation call the named function
            // with "returnUrl" and the options.
            ContextContinuation contextContinuation = new ContextContinuation(functions, providerTask);
            Executor mainExecutor = ExecutorProvider.MAIN_THREAD;
            Task contextTask = providerTask.continueWithTask(mainExecutor, contextContinuation);
            CallContinuation callContinuation = new CallContinuation(functions,
                    "ext-firestore-stripe-subscriptions-createPortalLink", "returnUrl", options);
            Task callTask = ((TaskCompletion) contextTask).continueWithTask(mainExecutor, callContinuation);
            // On success, CheckoutFunctionCallback gets the progress dialog; on failure,
            // ProgressDismissListener only closes the dialog.
            CheckoutFunctionCallback successListener = new CheckoutFunctionCallback(this, progressDialog);
            TaskCompletion resultTask = (TaskCompletion) callTask;
            Executor listenerExecutor = ExecutorProvider.MAIN_THREAD;
            resultTask.addOnSuccessListener(listenerExecutor, successListener);
            resultTask.addOnFailureListener(listenerExecutor, new ProgressDismissListener(progressDialog));
        } else {
            showSnackbar(getString(R.string.no_more_auto_pay_attempts));
        }
    }

    @OnClick(R.id.later_button)
    public void setLater_button() {
        // Animates the swap back to the full layout along the MaterialSharedAxis axis given by
        // initialIndex. Clearing updateRequired stops refreshLayoutVisibility from bringing the
        // update panel back.
        TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(initialIndex, true));
        full_layout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
        updateRequired = false;
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // The loading animation starts, the panels are re-chosen, and then the button returns and
        // the animation is hidden, all in the same call. The loading state therefore lasts only
        // while refreshLayoutVisibility runs.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(ValueAnimator.INFINITE);
        refreshLayoutVisibility();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);
    }
}
