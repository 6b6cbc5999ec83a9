/*
 * Runs the onboarding flow. It puts the first onboarding page in frame_layout and swaps that frame
 * with an offline panel and an update panel. UpdateChecker calls back into showUpdate, which hides
 * the frame and shows update_layout; the later button brings the frame back unless the update was
 * forced. Network changes reach updateConnectivityViews through connectivityReceiver, which is
 * registered in onResume and unregistered in onPause, and also through the offline refresh button.
 * A static weak reference to the latest instance lets other code reach the screen through
 * getCurrentActivity.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Fragments.Onb1;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import unnamed.UpdateChecker;
import unnamed.ConnectivityHelper;
import unnamed.UserSessionManager;
import unnamed.BaseActivity;
import unnamed.FragmentTransactionRecord;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.fragment.app.FragmentManager;
import unnamed.PrefsHelper;
import unnamed.UserDataLogger;
import androidx.transition.TransitionManager;

public class OnboardingActivity extends BaseActivity implements UpdateChecker.Listener {

    // ButterKnife Views
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.later_button)
    public Button later_button;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    // Member Variables
    public ConnectivityHelper connectivityHelper;
    /**
     * Replaced on every onCreate. The weak reference lets this static field point at the screen
     * without keeping it alive after it is destroyed.
     */
    public static WeakReference<OnboardingActivity> currentActivity;
    /**
     * Starts empty and is overwritten by each showUpdate call; setUpdate_button reads it only when
     * the button is tapped.
     */
    public String updateUrl = "";
    public FragmentManager fragmentManager;

    // Constructors
    public OnboardingActivity() {
        // Read once here, then shared by the first page transaction in onCreate and by
        // onBackPressed, so both work on the same manager.
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * --------------------------------------------------------------------
     *  Basic Overrides
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // ButterKnife
        ButterKnife.bind(this, getWindow().getDecorView());

        // Assign the current activity
        currentActivity = new WeakReference<>(this);

        // Check for updates
        new UpdateChecker(this, this).check();

        // Initialize Network Connectivity Helper
        connectivityHelper = new ConnectivityHelper();
        // The helper is started here and again in onResume, and stopped in onPause.
        connectivityHelper.start(this);

        // Set Defaults
        PrefsHelper.putBoolean(this, "isTutorialCompleted", false);

        // Show the first onboarding page
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the fragment manager restores the existing
            // page, so adding Onb1 again would put a second copy on top.
            Onb1 onboardingFragment = new Onb1();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.add(R.id.frame_layout, onboardingFragment, null);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register connectivity receiver
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Initialize Network Connectivity Helper
        connectivityHelper.start(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the helper and drops the receiver so no connectivity change touches the views
        // while paused; onResume restores both.
        connectivityHelper.stop(this);
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one onboarding page per back press. On the first page, where the back stack is
        // empty, back leaves for the welcome screen instead of finishing this activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager m = this.fragmentManager;
            m.popBackStack();
        } else {
            UserSessionManager.openWelcome(OnboardingActivity.this, 3);
        }
    }

    @Override
    public void finishAfterTransition() {
        // Calls finish directly, so the activity closes without playing a reverse shared-element
        // exit transition.
        super.finish();
    }

    /**
     * --------------------------------------------------------------------
     *  Utility Methods
     */
    public static OnboardingActivity getCurrentActivity() {
        // Returns null once the last created instance has been garbage collected. Before any
        // onCreate the static field itself is null, and this call throws NullPointerException.
        return currentActivity.get();
    }

    /**
     * --------------------------------------------------------------------
     *  ButterKnife Callbacks
     */
    @OnClick(R.id.later_button)
    public void setLater_button() {
        // Slides the frame in along the X axis as it replaces the update panel.
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(main_layout, slide);

        // Reachable only while later_button is visible, which showUpdate allows only for updates
        // that are not forced.
        frameLayout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        // Opens the URL stored by showUpdate in whatever app handles ACTION_VIEW;
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(urlIntent);
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);
        // The check runs synchronously between these visibility swaps, so the spinner and hidden
        // button last only for the length of this call.
        updateConnectivityViews();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    /**
     * --------------------------------------------------------------------
     * Network Connectivity Handling
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the panels on each connectivity broadcast received while the activity is
            // resumed.
            updateConnectivityViews();
        }
    };

    /**
     * At most one of frameLayout and offline_layout is left visible, and frameLayout stays hidden
     * while update_layout is shown. update_layout is not touched here.
     */
    public final void updateConnectivityViews() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            // Example: online with the update panel showing leaves frameLayout GONE; online with
            // the update panel GONE makes frameLayout VISIBLE.
            frameLayout.setVisibility(update_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * --------------------------------------------------------------------
     * Check for Updates
     */
    @Override
    public void showUpdate(String url, boolean forced, String message) {
        // The same screen_update event goes to Firebase Analytics and to UserDataLogger's logger
        // before any view changes.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        UserDataLogger dataLogger = new UserDataLogger(this, null, null);

        mFirebaseAnalytics.logEvent("screen_update", null);
        dataLogger.logger.logEvent("screen_update", null);

        updateUrl = url;
        frameLayout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(message);
        // A forced update hides later_button, so this panel then offers no way back to
        // frameLayout.
        if(forced) { later_button.setVisibility(View.GONE); }
        else       { later_button.setVisibility(View.VISIBLE); }
    }
}
