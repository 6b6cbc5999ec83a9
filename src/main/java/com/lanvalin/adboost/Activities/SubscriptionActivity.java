/*
 * Shows the signed-in user's subscription plan, remaining quotas and renewal state, and lets the
 * user cancel or turn on renewal, withdraw, or open a payment portal. onCreate sets up
 * shared-element transitions, binds views through the binding class and fills the screen from
 * UserSessionManager.currentUser via loadPlanDetails. loadPlanDetails also stores the swap count
 * that the payment-button analytics bundles reuse later. Each action button goes through
 * handleSubscriptionAction, which re-checks the subscription when the relevant period has expired
 * and otherwise dispatches straight to handleButtonAction by button id string. While the activity
 * is resumed, a connectivity receiver swaps the full layout for an offline layout when the network
 * state changes.
 */
package com.lanvalin.adboost.Activities;

import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.AutoRenewalClickListener;
import unnamed.BaseActivity;
import unnamed.CallableOptions;
import unnamed.CancelRenewalClickListener;
import unnamed.CancelSubscriptionListener;
import androidx.core.content.ContextCompat;
import unnamed.ExecutorProvider;
import unnamed.FirebaseEventLogger;
import unnamed.FirebaseFunctions;
import unnamed.FontLoader;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import unnamed.ProgressDismissListener;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.CallContinuation;
import unnamed.ContextContinuation;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SnackbarDismissListener;
import unnamed.SubscriptionPaymentCallback;
import unnamed.SubscriptionStatusCallback;
import unnamed.Task;
import unnamed.TaskCompletion;
import unnamed.TaskContinuation;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    /**
     * Static weak handle to the most recently created instance, set in onCreate. The weak
     * reference does not keep a destroyed activity alive, so anyone reading it has to handle get()
     * returning null.
     */
    public static WeakReference<SubscriptionActivity> currentActivity;

    @BindView(R.id.loading_circle)
    public LottieAnimationView loading_circle;

    @BindView(R.id.silver_shield)
    public ImageView silver_shield;

    @BindView(R.id.gold_shield)
    public ImageView gold_shield;

    @BindView(R.id.emerald_shield)
    public ImageView emerald_shield;

    @BindView(R.id.ruby_shield)
    public ImageView ruby_shield;

    @BindView(R.id.plan_value_text_view)
    public TextView plan_value_text_view;

    @BindView(R.id.renewal_value_text_view)
    public TextView renewal_value_text_view;

    @BindView(R.id.date_value_text_view)
    public TextView date_value_text_view;

    @BindView(R.id.searches_value_text_view)
    public TextView searches_value_text_view;

    @BindView(R.id.clicks_value_text_view)
    public TextView clicks_value_text_view;

    @BindView(R.id.list_value_text_view)
    public TextView list_value_text_view;

    @BindView(R.id.zip_value_text_view)
    public TextView zip_value_text_view;

    @BindView(R.id.swap_value_text_view)
    public TextView swap_value_text_view;

    @BindView(R.id.plan_action_layout)
    public LinearLayout plan_action_layout;

    public AdAccountSaver sessionHelper;

    @BindView(R.id.cancel_subscription_button)
    public Button cancel_subscription_button;

    @BindView(R.id.renew_subscription_button)
    public Button renew_subscription_button;

    @BindView(R.id.upgrade_button)
    public Button upgrade_button;

    @BindView(R.id.withdraw_button)
    public Button withdraw_button;

    @BindView(R.id.update_payment_method_button)
    public Button update_payment_method_button;

    /**
     * Remaining ad-account swaps as text, computed in loadPlanDetails as the plan's ad-account
     * allowance minus the zipped count. It stays null until a plan code matches one of the switch
     * cases.
     */
    public String swapsLeft;

    /**
     * Snapshot of UserSessionManager.currentUser, taken in loadPlanDetails and again in onResume.
     * Every action check reads its invoice and renewal flags from this field.
     */
    public UserModel userModel;
    public FirebaseEventLogger analytics;

    //connectivity variables
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;

    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;


    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;

    /**
     * Holds the most recently built confirmation dialog; each new dialog replaces the reference to
     * the previous one.
     */
    public AlertDialog dialog;

    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    /**
     * Registered in onResume and unregistered in onPause, so the layout only reacts to
     * connectivity broadcasts while the screen is in the foreground.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionLayout();
        }
    };

    /**
     * Styled like showSnackbar, but indefinite and with an OK action that dismisses it, so the
     * message stays until the user taps OK. It is static and takes the activity explicitly instead
     * of using this.
     */
    public static void showDismissableSnackbar(SubscriptionActivity currentContext, String message) {
        Snackbar snackbar = Snackbar.make(currentContext.main_layout, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(currentContext, R.color.theme));
        // Anchoring to the action layout places the bar above the plan buttons instead of over
        // them.
        snackbar.setAnchorView(currentContext.plan_action_layout);
        snackbar.setAction(R.string.ok, new SnackbarDismissListener(snackbar));
        Animation slide_bottom_to_top = AnimationUtils.loadAnimation(currentContext, R.anim.slide_up);
        snackbar.getView().setAnimation(slide_bottom_to_top);
        // snackbar_text is the Material snackbar's own message view; restyling it gives the bold
        // theme font in white.
        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTypeface(FontLoader.getFont(currentContext, R.font.montserrat_bold));
        snackbarText.setTextColor(currentContext.getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Dispatches on the button id string passed from handleSubscriptionAction; an id with no
     * matching case falls through the switch and does nothing. In every case a set invoice flag
     * blocks the action and shows only the grace-period snackbar, matching the "Grace Period" date
     * label that loadPlanDetails shows.
     */
    public final void handleButtonAction(String buttonId) {
        switch (buttonId) {
            case "cancel_subscription_button":
                cancel_subscription_button.setClickable(true);
                // With no invoice, the user must confirm first: Yes hands the activity to
                // CancelRenewalClickListener, and No has no listener, so it just closes the
                // dialog.
                if (!userModel.isA_invoice_created()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                    String title = getString(R.string.cancel_renewal_title);
                    // title, cancelable flag and icon are set directly on the builder's params
                    builder.setTitle(title);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.alerticon);
                    builder.setMessage(R.string.cancel_renewal_info);
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new CancelRenewalClickListener(this));
                    dialog = builder.create();
                    dialog.show();
                } else {
                    showSnackbar(getString(R.string.subscription_in_grace_period));
                }
                break;
            case "renew_subscription_button":
                renew_subscription_button.setClickable(true);
                // Mirrors the cancel branch, with AutoRenewalClickListener handling Yes.
                if (!userModel.isA_invoice_created()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                    String title = getString(R.string.turn_on_renewal_title);
                    builder.setTitle(title);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.alerticon);
                    builder.setMessage(R.string.turn_on_renewal_info);
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new AutoRenewalClickListener(this));
                    dialog = builder.create();
                    dialog.show();

                } else {
                    showSnackbar(getString(R.string.subscription_in_grace_period));

                }
                break;
            case "withdraw_button":
                withdraw_button.setClickable(true);
                if (!userModel.isA_invoice_created()) {
                    // Withdrawal is offered only while renewal is on. With cancel-at-period-end
                    // set, the user instead gets an information dialog whose single OK button has
                    // no listener.
                    if (!userModel.isA_cancel_at_period_end()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                        String title = getString(R.string.withdraw_sub_title);
                        builder.setTitle(title);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.alerticon);
                        builder.setMessage(R.string.withdraw_sub_info);
                        builder.setNegativeButton(R.string.no, null);
                        builder.setPositiveButton(R.string.yes, new CancelSubscriptionListener(this));
                        dialog = builder.create();
                        dialog.show();


                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                        String title = getString(R.string.withdraw_not_allowed_title);
                        builder.setTitle(title);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.alerticon);
                        builder.setMessage(R.string.withdraw_not_allowed_when_canceled_renewal);
                        builder.setPositiveButton(R.string.ok, null);
                        dialog = builder.create();
                        dialog.show();


                    }
                } else {
                    showSnackbar(getString(R.string.subscription_in_grace_period));

                }
                break;

            case "update_payment_method_button":
                update_payment_method_button.setClickable(true);
                if (!userModel.isA_invoice_created()) {

                    // The dialog is not cancelable, so the screen stays blocked while the portal
                    // link is requested. It is passed to getPaymentPortalLink, where both the
                    // success and the failure listener receive it.
                    ProgressDialog progressDialog = new ProgressDialog(this, R.style.CalenderStyle);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();

                    FirebaseEventLogger logger = analytics;
                    String searchesLeft = String.valueOf(userModel.getSearches_left());
                    String clicksLeft = String.valueOf(userModel.getClicks_left());
                    String listsLeft = String.valueOf(userModel.getLists_left());
                    String adAccountsZipped = String.valueOf(userModel.getAdAccount_zipped());
                    String swapAdAccounts = swapsLeft;
                    // The same quota values go to two sinks: a Firebase event built from this
                    // bundle, and an ads-tracker event whose bundle starts from the current user's
                    // profile and billing fields. For example, 12 searches left becomes the string
                    // "12" under "searches_left" in both bundles.
                    Bundle bundle = AppUiHelpers.newBundle(logger, "searches_left", searchesLeft, "clicks_left", clicksLeft);
                    bundle.putString("lists_left", listsLeft);
                    bundle.putString("adAccount_zipped", adAccountsZipped);
                    bundle.putString("swapAdAcc", swapAdAccounts);
                    logger.analytics.logEvent("update_pay_button_sub", bundle);
                    AdsEventTracker tracker = logger.facebookEvents;
                    // Reads the session user directly rather than the userModel field. Both come
                    // from UserSessionManager.currentUser, but the field is only a snapshot from
                    // the last load or resume.
                    UserModel currentUser = UserSessionManager.currentUser;
                    Bundle userBundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(),
                            currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                            currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(),
                            currentUser.getA_current_period_start(), currentUser.getA_current_period_end(),
                            currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
                    userBundle.putString("searches_left", searchesLeft);
                    userBundle.putString("clicks_left", clicksLeft);
                    userBundle.putString("lists_left", listsLeft);
                    userBundle.putString("adAccount_zipped", adAccountsZipped);
                    userBundle.putString("swapAdAcc", swapAdAccounts);
                    tracker.logger.logger.logEvent("update_pay_button_sub", userBundle);

                    // request the payment portal link
                    getPaymentPortalLink(progressDialog);
                } else {
                    showSnackbar(getString(R.string.subscription_in_grace_period));

                }
                break;
        }

    }

    /**
     * Routes a button press through a freshness check. With no invoice created, the plan expiry is
     * checked; with an invoice, the old period's expiry is checked. When that check reports
     * expiry, UserSessionManager.checkSubscription gets a SubscriptionStatusCallback carrying the
     * same onClick flag and button id. Otherwise the action runs at once, but only when onClick is
     * true, so passing false performs just the check.
     */
    public final void handleSubscriptionAction(boolean onClick, String buttonId) {
        if (!userModel.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(this, false, false, new SubscriptionStatusCallback(this, onClick, buttonId));
            } else {
                if (onClick) {
                    handleButtonAction(buttonId);
                }
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(this, false, false, new SubscriptionStatusCallback(this, onClick, buttonId));
            } else {
                if (onClick) {
                    handleButtonAction(buttonId);
                }
            }
        }
    }

    /**
     * Asks the createPortalLink callable function for a payment portal link. The result comes back
     * to SubscriptionPaymentCallback, and a failure goes to ProgressDismissListener.
     */
    private void getPaymentPortalLink(ProgressDialog progressDialog) {
        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        CallableOptions options = new CallableOptions();
        // The portal-link call is not started on its own. It is chained behind the provider
        // source's task and its ContextContinuation, and every step and both listeners share the
        // one executor from ExecutorProvider.
        TaskCompletion providerTask = FirebaseFunctions.providerSource.task;
        TaskContinuation providerContinuation = new ContextContinuation(mFunctions, providerTask);
        Executor executor = ExecutorProvider.executor;
        Task readyTask = providerTask.continueWithTask(executor, providerContinuation);
        // The callable is named by its full function id; "returnUrl" and a freshly built
        // CallableOptions are passed to CallContinuation along with it.
        CallContinuation portalLinkCallable = new CallContinuation(mFunctions,
                "ext-firestore-stripe-subscriptions-createPortalLink", "returnUrl", options);
        final Task task = readyTask.continueWithTask(executor, portalLinkCallable);
        task.addOnSuccessListener(executor, new SubscriptionPaymentCallback(this, progressDialog));
        task.addOnFailureListener(executor, new ProgressDismissListener(progressDialog));
    }


    /**
     * Checks connectivity synchronously and shows exactly one of the two root layouts. It is
     * called from the broadcast receiver and from the offline refresh button.
     */
    public final void updateConnectionLayout() {
        boolean hasConnectivity = UserSessionManager.isNetworkAvailable(this);
        if (hasConnectivity) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);

        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the model as a parameter rather than reading the field. When cancel-at-period-end is
     * true, renewal is off: the renew button replaces the cancel button and the label reads Off in
     * red. When it is false, the reverse applies and the label reads On in black. The delayed
     * transition has to begin before the visibility changes, so that they animate as a horizontal
     * slide.
     */
    public final void updateRenewalState(UserModel userModel) {
        if (userModel.isA_cancel_at_period_end()) {
            MaterialSharedAxis slideVisibility = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            TransitionManager.beginDelayedTransition(main_layout, slideVisibility);
            cancel_subscription_button.setVisibility(View.GONE);
            renew_subscription_button.setVisibility(View.VISIBLE);
            renewal_value_text_view.setText("Off");
            renewal_value_text_view.setTextColor(getColor(R.color.red));
        } else {
            MaterialSharedAxis slideVisibility = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            TransitionManager.beginDelayedTransition(main_layout, slideVisibility);
            cancel_subscription_button.setVisibility(View.VISIBLE);
            renew_subscription_button.setVisibility(View.GONE);
            renewal_value_text_view.setText("On");
            renewal_value_text_view.setTextColor(getColor(R.color.black));

        }


    }


    /**
     * Builds a new transform on each call; onCreate calls it twice so the enter and return
     * transitions get separate instances. Scrim colour 0 is fully transparent ARGB.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout); // Add target elements
        pathTransition.setDuration(300); // Set animation duration
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion()); // Set path motion for animation curve
        return pathTransition;
    }

    /**
     * Fills every value view from UserSessionManager.currentUser, stores that user in userModel
     * and ends with updateRenewalState. The loading animation is started and hidden again within
     * this same synchronous call.
     */
    public final void loadPlanDetails() {

        MaterialSharedAxis slideVisibility = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(main_layout, slideVisibility);
        loading_circle.setVisibility(View.VISIBLE);
        loading_circle.playAnimation();
        loading_circle.setRepeatCount(LottieDrawable.INFINITE);

        userModel = UserSessionManager.currentUser;

        // Each plan has two codes that share a shield, a label and an ad-account allowance from
        // the plan details. For example, code "gy" with a Gold allowance of 5 and 2 accounts
        // zipped shows the gold shield, "Gold" and a swapsLeft of "3". A code outside these eight
        // leaves all shields and swapsLeft unchanged.
        switch (userModel.getPlan()) {
            case "em":
            case "ey":
                emerald_shield.setVisibility(View.VISIBLE);
                plan_value_text_view.setText("Emerald");
                swapsLeft =
                        String.valueOf(
                                userModel.getOtherModel().getPlan_details().getEm_ad_accounts()
                                        - userModel.getAdAccount_zipped()
                        );

                break;
            case "rm":
            case "ry":
                ruby_shield.setVisibility(View.VISIBLE);
                plan_value_text_view.setText("Ruby");
                swapsLeft =
                        String.valueOf(
                                userModel.getOtherModel().getPlan_details().getRm_ad_accounts()
                                        - userModel.getAdAccount_zipped()
                        );
                break;
            case "gm":
            case "gy":
                gold_shield.setVisibility(View.VISIBLE);
                plan_value_text_view.setText("Gold");
                swapsLeft =
                        String.valueOf(
                                userModel.getOtherModel().getPlan_details().getGm_ad_accounts()
                                        - userModel.getAdAccount_zipped()
                        );
                break;

            case "sm":
            case "sy":
                silver_shield.setVisibility(View.VISIBLE);
                plan_value_text_view.setText("Silver");
                swapsLeft =
                        String.valueOf(
                                userModel.getOtherModel().getPlan_details().getSm_ad_accounts()
                                        - userModel.getAdAccount_zipped()
                        );
                break;

        }

        // If no plan case has matched yet, swapsLeft is null here, and TextView shows null as
        // empty text.
        swap_value_text_view.setText(swapsLeft);

        // Selecting a TextView is what lets a marquee scroll when its layout enables one, so long
        // values can move instead of being cut off.
        plan_value_text_view.setSelected(true);
        swap_value_text_view.setSelected(true);
        loading_circle.pauseAnimation();
        loading_circle.setVisibility(View.GONE);

        // With an invoice created, the end date is replaced by a green grace-period label.
        // Otherwise the period end is converted with toDate and shown through String.valueOf.
        if (userModel.isA_invoice_created()) {
            date_value_text_view.setText("Grace Period");
            date_value_text_view.setTextColor(getColor(R.color.greenDark));
        } else {
            date_value_text_view.setText(String.valueOf(userModel.getA_current_period_end().toDate()));
            date_value_text_view.setTextColor(getColor(R.color.black));
            date_value_text_view.setSelected(true);
        }


        searches_value_text_view.setText(String.valueOf(userModel.getSearches_left()));
        searches_value_text_view.setSelected(true);
        clicks_value_text_view.setText(String.valueOf(userModel.getClicks_left()));
        clicks_value_text_view.setSelected(true);
        list_value_text_view.setText(String.valueOf(userModel.getLists_left()));
        list_value_text_view.setSelected(true);
        zip_value_text_view.setText(String.valueOf(userModel.getAdAccount_zipped()));
        zip_value_text_view.setSelected(true);

        updateRenewalState(userModel);

    }

    /**
     * Short, non-dismissable counterpart of showDismissableSnackbar, used on this instance for the
     * grace-period notices.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        Animation slide_bottom_to_top = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.setAnchorView(plan_action_layout);
        snackbar.getView().setAnimation(slide_bottom_to_top);
        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        snackbarText.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    @OnClick(R.id.upgrade_button)
    public void setUpgrade_button() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window feature and both transitions are set before super.onCreate and
        // setContentView, because window features cannot be requested once content has been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());


        getWindow().setSharedElementEnterTransition(createSharedElementTransition());
        getWindow().setSharedElementReturnTransition(createSharedElementTransition());


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription);
        // Binding against the decor view fills the @BindView fields and click handlers.
        // currentActivity and loadPlanDetails below depend on those fields already being set.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        currentActivity = new WeakReference<>(this);

        sessionHelper = new AdAccountSaver();
        analytics = new FirebaseEventLogger(this);

        loadPlanDetails();
    }

    /**
     * Each click handler passes onClick true and its own id string, which has to equal a case
     * label in handleButtonAction or the press does nothing.
     */
    @OnClick(R.id.cancel_subscription_button)
    public void setCancel_subscription_button() {
        this.handleSubscriptionAction(true, "cancel_subscription_button");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister the connectivity receiver
        if (connectivityReceiver != null) {
            // Pairs with the registration in onResume. Unregistering a receiver that is not
            // registered throws IllegalArgumentException, so the two calls must stay in these
            // matching lifecycle callbacks.
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        FirebaseEventLogger logger = analytics;
        // The screen view is logged twice: to Firebase with no parameters, and to the ads tracker
        // with the user's profile bundle.
        logger.analytics.logEvent("screen_subscription", null);
        AdsEventTracker tracker = logger.facebookEvents;
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(),
                currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(),
                currentUser.getA_current_period_start(), currentUser.getA_current_period_end(),
                currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("screen_subscription", bundle);

        // The receiver re-evaluates the layout whenever this connectivity broadcast arrives.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);

        // Re-reads the session user so that action checks after returning to the screen use the
        // latest model; the displayed values are not redrawn here.
        userModel = UserSessionManager.currentUser;

    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // updateConnectionLayout is synchronous, so the loader shown here is hidden again before
        // the method returns. The refresh button is restored whichever layout was chosen.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);

        updateConnectionLayout();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);

    }


    @OnClick(R.id.renew_subscription_button)
    public void setRenew_subscription_button() {
        this.handleSubscriptionAction(true, "renew_subscription_button");
    }


    @OnClick(R.id.update_payment_method_button)
    public void setUpdate_payment_method_button() {
        this.handleSubscriptionAction(true, "update_payment_method_button");
    }


    @OnClick(R.id.withdraw_button)
    public void setWithdraw_button() {
        this.handleSubscriptionAction(true, "withdraw_button");
    }


}
