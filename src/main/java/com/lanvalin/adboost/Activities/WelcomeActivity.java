/*
 * Runs a welcome screen whose signup and login buttons hand off to UserSessionManager. It chooses
 * among its layouts from two inputs: the updateRequired flag and network availability.
 * onUpdateAvailable sets the flag and shows the update prompt, the later button clears it, and
 * updateConnectionState applies the choice again on every connectivity broadcast received while
 * the activity is resumed. Update checks run in onCreate and again in every onResume, and back
 * presses open an exit confirmation instead of leaving.
 */
package com.lanvalin.adboost.Activities;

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
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.UpdateChecker;
import unnamed.FontLoader;
import unnamed.UserSessionManager;
import unnamed.BaseActivity;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.WelcomeRetryClickListener;
import unnamed.UserDataLogger;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

/**
 * Shows one of three layouts: the welcome layout, the update prompt or the offline screen. Also
 * receives results from UpdateChecker.
 */
public class WelcomeActivity extends BaseActivity implements UpdateChecker.Listener {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * Set by onUpdateAvailable and cleared by the later button. updateConnectionState reads it, so
     * a connectivity change keeps showing the update prompt instead of the welcome layout.
     */
    public boolean updateRequired = false;
    public UpdateChecker updateChecker;
    /**
     * Holds the URL from the latest onUpdateAvailable call; the update button opens it.
     */
    public String updateUrl = "";
    /**
     * Holds the most recently built exit dialog; each back press builds a new one.
     */
    public AlertDialog exitDialog;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    @BindView(R.id.signup_button)
    public Button signup_button;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.later_button)
    public Button later_button;

    /**
     * Calls updateConnectionState on each connectivity broadcast. It is registered in onResume and
     * unregistered in onPause.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this, getWindow().getDecorView());
        // True only when the launching intent carries force_logout set to true, which triggers the
        // snackbar below.
        boolean isForceLogout = getIntent().getBooleanExtra("force_logout", false);

        // Two checks start here. One checker is constructed with this activity and checked once;
        // the other is kept in updateChecker, and onResume runs it again on every resume.
        new UpdateChecker(this, this).check();

        updateChecker = new UpdateChecker();
        updateChecker.check(WelcomeActivity.this);

        if(isForceLogout) {
            // Theme-colored snackbar with a slide-up animation and white bold Montserrat text.
            Snackbar snackbar = Snackbar.make(main_layout, getString(R.string.force_logged_out), Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(WelcomeActivity.this, R.color.theme));
            Animation animation = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.slide_up);
            snackbar.getView().setAnimation(animation);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTypeface(FontLoader.getFont(WelcomeActivity.this,R.font.montserrat_bold));
            textView.setTextColor(getColor(R.color.white));
            snackbar.show();
        }
    }

    @Override
    public void onPause() {
        // Undoes the registration made in onResume. These two calls must stay paired, since
        // unregistering a receiver that is not registered throws.
        super.onPause();
        if(connectivityReceiver != null){
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs screen_welcome with no parameters to Firebase and AdsEventTracker, registers the
        // receiver again and reruns the stored update check. Coming back to this screen can
        // therefore bring up the update prompt.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);
        firebaseAnalytics.logEvent("screen_welcome", null);
        eventTracker.logger.logger.logEvent("screen_welcome", null);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        updateChecker.check(WelcomeActivity.this);
    }

    @OnClick(R.id.signup_button)
    public void setSignup_button() {
        UserSessionManager.openOnboarding(WelcomeActivity.this, 1);
    }

    @Override
    public void onUpdateAvailable(String url, boolean isMandatory, String message){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        UserDataLogger dataLogger = new UserDataLogger(this, null, null);
        firebaseAnalytics.logEvent("screen_update", null);
        dataLogger.logger.logEvent("screen_update", null);
        updateRequired = true;
        this.updateUrl = url;
        full_layout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(message);
        if(isMandatory)
            later_button.setVisibility(View.GONE);
        else
            later_button.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        // Opens updateUrl in whatever app handles ACTION_VIEW for it, started in a new task.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(updateUrl));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    @OnClick(R.id.later_button)
    public void setLater_button() {
        // Animates the swap back to the welcome layout along the X axis and clears updateRequired.
        // Later connectivity changes then show the welcome layout until another onUpdateAvailable
        // call sets the flag again.
        TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.X, true));
        full_layout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
        updateRequired = false;
    }

    @OnClick(R.id.login_button)
    public void setLogin_button() {
        UserSessionManager.openLogin(WelcomeActivity.this, 1);
    }

    /**
     * Offline always takes priority and shows only offline_layout. Online, updateRequired chooses
     * between the update prompt and the welcome layout; for example, if the network returns after
     * onUpdateAvailable with no later tap, update_layout is shown again.
     */
    public final void updateConnectionState() {
        if(UserSessionManager.isNetworkAvailable(WelcomeActivity.this)){
            if(updateRequired) {
                full_layout.setVisibility(View.GONE);
                update_layout.setVisibility(View.VISIBLE);
            } else {
                full_layout.setVisibility(View.VISIBLE);
                update_layout.setVisibility(View.GONE);
            }
            offline_layout.setVisibility(View.GONE);
        }
        else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // Every step runs synchronously on the main thread. By the time the method returns, the
        // button is back, the animation is cancelled and hidden, and only the layout chosen by
        // updateConnectionState has changed.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);
        updateConnectionState();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if(loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);
    }

    /**
     * super is never called, so back never leaves the screen directly. It only builds and shows a
     * confirmation whose No button just closes it and whose Yes button runs
     * WelcomeRetryClickListener.
     */
    @Override
    public void onBackPressed() {
        // Display the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        builder.setTitle("Exit App?");
        builder.setIcon(R.drawable.plan_circle_icon);
        builder.setMessage(R.string.exit);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new WelcomeRetryClickListener(this));
        exitDialog = builder.create();
        exitDialog.show();
    }
}
