/*
 * Shows the plan chosen earlier and lets the user start a checkout for it. The plan code from the
 * launching intent picks the title and shield image, and the plan id is what createCheckoutSession
 * receives when subscribe is tapped. Most buttons log an event twice: once to Firebase Analytics
 * with plain parameters, and once through AdsEventTracker with a bundle built from
 * UserSessionManager.currentUser. Two receivers drive the screen. connectivityReceiver, registered
 * in onResume and unregistered in onPause, swaps full_layout and offline_layout.
 * forceLogoutReceiver, registered in onCreate and unregistered in onDestroy, sends the user to the
 * welcome screen.
 */
package com.lanvalin.adboost.Activities;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import unnamed.AdsEventTracker;
import unnamed.AdAccountSaver;
import unnamed.FontLoader;
import unnamed.UserSessionManager;
import unnamed.BaseActivity;
import unnamed.UserUpdateHandler;
import unnamed.BroadcastSender;
import unnamed.UserDataCallback;
import unnamed.PrefsHelper;
import androidx.core.content.ContextCompat;

public class SessionActivity extends BaseActivity {

    @BindView(R.id.change_button)
    public Button change_button;
    @BindView(R.id.coupon_button)
    public Button coupon_button;
    @BindView(R.id.support_button)
    public Button support_button;
    @BindView(R.id.hc_button)
    public Button hc_button;
    @BindView(R.id.subscribe_button)
    public Button subscribe_button;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.full_layout)
    public LinearLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.plan_name)
    public TextView plan_name;
    @BindView(R.id.shield)
    public ImageView shield;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    /**
     * Read in onResume: when true, the next resume reloads the account data once and clears the
     * flag. Both checkout failure callbacks also clear it.
     */
    public boolean isSubscribing = false;
    /**
     * Both values come from the launching intent. planId, stored under the key held in
     * R.string.planId, goes to createCheckoutSession. planCode, stored under "plan", drives the
     * title, the shield, the plan_selected analytics value and the plan saved by setChange_button.
     */
    public String planId, planCode;
    /**
     * Replaced on every onCreate; the weak reference does not keep a destroyed screen alive.
     */
    public static WeakReference<SessionActivity> currentActivity;
    /**
     * One instance per screen. It is handed to listenUserChanges in onCreate, creates checkout
     * sessions, and is stopped in onDestroy.
     */
    public AdAccountSaver checkoutService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);

        //ButterKnife
        ButterKnife.bind(this, getWindow().getDecorView());

        // Set only after binding, so anything reaching the screen through this field finds its
        // views already bound.
        currentActivity = new WeakReference<>(this);

        checkoutService = new AdAccountSaver();
        // The two extras use different keys: a string resource for the id and the literal "plan"
        // for the code.
        planId = getIntent().getStringExtra(getString(R.string.planId));
        planCode = getIntent().getStringExtra("plan");

        // planCode must be present, because switching on a null String throws
        // NullPointerException. Each code pairs a tier letter with m or y; for example "gy" gives
        // the gold yearly title and the gold shield. An unknown code leaves both views as the
        // layout defines them.
        switch (planCode) {
            case "sm":
                plan_name.setText(R.string.silver_monthly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.silver_shield));
                break;
            case "sy":
                plan_name.setText(R.string.silver_yearly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.silver_shield));
                break;
            case "gm":
                plan_name.setText(R.string.gold_monthly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gold_shield));
                break;
            case "gy":
                plan_name.setText(R.string.gold_yearly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gold_shield));
                break;
            case "rm":
                plan_name.setText(R.string.ruby_monthly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ruby_shield));
                break;
            case "ry":
                plan_name.setText(R.string.ruby_yearly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ruby_shield));
                break;
            case "em":
                plan_name.setText(R.string.emerald_monthly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.emerald_shield));
                break;
            case "ey":
                plan_name.setText(R.string.emerald_yearly);
                shield.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.emerald_shield));
                break;
        }

        //Get User model
        UserSessionManager.listenUserChanges(checkoutService);

        // Registered with the application context and removed only in onDestroy, so a force logout
        // is handled even while this screen is paused or stopped.
        BroadcastSender.getInstance(getApplicationContext()).registerReceiver(forceLogoutReceiver,new IntentFilter("force_logout"));
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsLogger = new AdsEventTracker(SessionActivity.this);
        String planCodeSelected = planCode;
        Bundle bundle = new Bundle();
        // plan_selected goes into both the Firebase bundle and the user bundle, so both copies of
        // screen_session carry the plan.
        bundle.putString("plan_selected", planCodeSelected);
        mFirebaseAnalytics.logEvent("screen_session", bundle);
        // UserSessionManager.currentUser is dereferenced directly, so it must be set before this screen
        // resumes.
        UserModel user = UserSessionManager.currentUser;
        // Twelve user fields, passed in this fixed order, make up the tracker bundle; each logging
        // button handler below repeats the same call.
        Bundle userBundle = adsLogger.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(), user.getGender(),
                user.getPlan_checkout(), user.getPlan(), user.getA_status(), user.getA_invoice_status(),
                user.getA_current_period_start(), user.getA_current_period_end(), user.getA_current_period_end_old(),
                user.getTotal_months());
        userBundle.putString("plan_selected", planCodeSelected);
        // The tracker copy of the event goes out through the tracker's nested logger and carries
        // the user fields; the Firebase copy above carries only the plan.
        adsLogger.logger.logger.logEvent("screen_session", userBundle);

        // Register connectivity receiver
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Runs the account refresh at most once per pending subscribe. The flag is cleared before
        // the listener is set up, so later resumes skip this block.
        if (isSubscribing) {
            // Create and show the ProgressDialog
            ProgressDialog mDialog = new ProgressDialog(SessionActivity.this, R.style.CalenderStyle);
            mDialog.setCancelable(false);
            mDialog.setMessage("Updating...");
            mDialog.show();
            isSubscribing = false;
            UserUpdateHandler dialogCallback = new UserUpdateHandler(this);
            AdAccountSaver userSaver = new AdAccountSaver();
            // A fresh AdAccountSaver, separate from checkoutService, feeds UserDataCallback, which
            // is also given this screen's UserUpdateHandler.
            userSaver.initAdAccountDataListener(this, new UserDataCallback(this, userSaver, dialogCallback));
            // Makes clickable again the button that setSubscribe_button disabled.
            subscribe_button.setClickable(true);
            // Shown and dismissed within this same call, so the dialog covers only the setup of
            // the data listener, not its result.
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the onCreate setup. The receiver is unregistered and checkoutService stops
        // listening before super.onDestroy runs.
        BroadcastSender.getInstance(getApplicationContext()).unregisterReceiver(forceLogoutReceiver);
        checkoutService.stopListening();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            // Matches the registration in onResume, so each resume and pause pair registers and
            // unregisters once.
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; it takes the same path as the change button and opens
        // plan selection.
        setChange_button();
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);
        // Runs synchronously between the visibility swaps, so the spinner shows only for the
        // length of this check.
        updateConnectivityViews();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    @OnClick(R.id.coupon_button)
    public void setCoupon_button() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsLogger = new AdsEventTracker(SessionActivity.this);
        mFirebaseAnalytics.logEvent("how_to_apply_a_coupon_button", null);
        // currentUser is dereferenced without a null check, as in onResume, so it must already be
        // set when this button is tapped.
        UserModel user = UserSessionManager.currentUser;
        Bundle userBundle = adsLogger.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(), user.getGender(),
                user.getPlan_checkout(), user.getPlan(), user.getA_status(), user.getA_invoice_status(),
                user.getA_current_period_start(), user.getA_current_period_end(), user.getA_current_period_end_old(),
                user.getTotal_months());
        adsLogger.logger.logger.logEvent("how_to_apply_a_coupon_button", userBundle);

        Intent intent = new Intent(SessionActivity.this, HowToApplyACouponActivity.class);
        // coupon_button is the shared element, matched to the next screen by the
        // transition_container name.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SessionActivity.this, coupon_button, getString(R.string.transition_container));
        startActivity(intent, options.toBundle());
    }

    @OnClick(R.id.change_button)
    public void setChange_button() {
        // Saves the current planCode under "plan" and sets isViaSession before opening plan
        // selection with true; onBackPressed reaches the same path.
        PrefsHelper.putBoolean(this, "isViaSession", true);
        PrefsHelper.putString(this, "plan", planCode);
        UserSessionManager.openChoosePlanSignUp(this, true);
    }

    @OnClick(R.id.subscribe_button)
    public void setSubscribe_button() {
        // Create and show the ProgressDialog
        ProgressDialog mDialog = new ProgressDialog(SessionActivity.this, R.style.CalenderStyle);
        mDialog.setCancelable(false);
        mDialog.setMessage("Please Wait...");
        mDialog.show();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsLogger = new AdsEventTracker(SessionActivity.this);
        String planCodeSelected = planCode;
        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", planCodeSelected);
        // Logged when the button is tapped, before the checkout request is made, so the event is
        // recorded whether or not the session succeeds.
        mFirebaseAnalytics.logEvent("subscribe_button", bundle);
        UserModel user = UserSessionManager.currentUser;
        Bundle userBundle = adsLogger.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(), user.getGender(),
                user.getPlan_checkout(), user.getPlan(), user.getA_status(), user.getA_invoice_status(),
                user.getA_current_period_start(), user.getA_current_period_end(), user.getA_current_period_end_old(),
                user.getTotal_months());
        userBundle.putString("plan_selected", planCodeSelected);
        adsLogger.logger.logger.logEvent("subscribe_button", userBundle);

        // Blocks repeat taps while the session request is pending; both callbacks below make the
        // button clickable again.
        subscribe_button.setClickable(false);

        // The callback covers two failure shapes: onFailure receives an exception and onError
        // receives an error string.
        checkoutService.createCheckoutSession(planId, new AdAccountSaver.CheckoutCallback() {
            @Override
            public void onFailure(Exception e) {
                // Both failure paths undo the same state in the same order: clear the flag, log,
                // re-enable the button, dismiss the dialog, then show the error text in a
                // snackbar.
                isSubscribing = false;
                Log.e("OnError1", "Error: " + e);
                subscribe_button.setClickable(true);
                //hide it
                mDialog.dismiss();
                // e.toString() puts the exception class name and message into the snackbar text.
                showSnackbar("Session Failed, Error: " + e.toString());
            }

            @Override
            public void onError(String error) {
                isSubscribing = false;
                Log.e("OnError2", "Error: " + error);
                subscribe_button.setClickable(true);
                //hide it
                mDialog.dismiss();
                showSnackbar("Session Failed, Error: " + error);
            }
        });
    }

    @OnClick(R.id.support_button)
    public void setSupport_button() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsLogger = new AdsEventTracker(SessionActivity.this);
        mFirebaseAnalytics.logEvent("support_button", null);
        UserModel user = UserSessionManager.currentUser;
        Bundle userBundle = adsLogger.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(), user.getGender(),
                user.getPlan_checkout(), user.getPlan(), user.getA_status(), user.getA_invoice_status(),
                user.getA_current_period_start(), user.getA_current_period_end(), user.getA_current_period_end_old(),
                user.getTotal_months());
        adsLogger.logger.logger.logEvent("support_button", userBundle);
        // Both logs are sent before contactSupport is handed this activity and 1.
        UserSessionManager.contactSupport(this, 1);
    }

    @OnClick(R.id.hc_button)
    public void setHc_button() {
        Intent hcIntent = new Intent(SessionActivity.this, WebViewActivity.class);
        // Both extras are false here; the URL extra is stored under the key held in
        // R.string.web_view_url.
        hcIntent.putExtra("isViaSplitTest", false);
        hcIntent.putExtra("isForStripePayment", false);
        hcIntent.putExtra(getString(R.string.web_view_url), "https://promo-site.example/hc");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SessionActivity.this, hc_button, getString(R.string.transition_container));

        // Logs the tap to both sinks after the intent and transition options are ready, and before
        // startActivity opens WebViewActivity.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsLogger = new AdsEventTracker(SessionActivity.this);
        mFirebaseAnalytics.logEvent("help_center_button", null);
        UserModel user = UserSessionManager.currentUser;
        Bundle userBundle = adsLogger.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(), user.getGender(),
                user.getPlan_checkout(), user.getPlan(), user.getA_status(), user.getA_invoice_status(),
                user.getA_current_period_start(), user.getA_current_period_end(), user.getA_current_period_end_old(),
                user.getTotal_months());
        adsLogger.logger.logger.logEvent("help_center_button", userBundle);

        startActivity(hcIntent, options.toBundle());
    }

    /**
     * Receives the force_logout broadcast and sends the user back to the welcome screen
     */
    public final BroadcastReceiver forceLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from getInstance or finish is caught and printed, so the welcome
            // screen still opens when no web view screen is available.
            try {
                WebViewActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opens the welcome screen from this activity with 4.
            UserSessionManager.openWelcome(SessionActivity.this, 4);
        }
    };

    /**
     * --------------------------------------------------------------------
     * Network Connectivity Handling
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectivityViews();
        }
    };

    public final void updateConnectivityViews() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            // Exactly one of full_layout and offline_layout is left visible: online shows
            // full_layout, offline shows offline_layout.
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a message in a snackbar anchored to the subscribe button
     */
    public void showSnackbar(String msg) {
        // Built on main_layout, then restyled with the theme background color, the slide_up
        // animation, and white montserrat_bold text on the snackbar's own text view.
        Snackbar snackbar = Snackbar.make(main_layout, msg, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        // Anchoring places the snackbar above subscribe_button instead of at the bottom edge of
        // main_layout.
        snackbar.setAnchorView(subscribe_button);
        Animation slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(slide_down);

        // R.id.snackbar_text is the Material snackbar's built-in message view; the cast assumes it
        // is a TextView.
        TextView textView = ((TextView) snackbar.getView().findViewById(R.id.snackbar_text));
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }
}
