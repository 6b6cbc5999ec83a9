/*
 * Shows an achievements screen that switches between a full layout and an offline layout depending
 * on network availability. A broadcast receiver created in the constructor is registered for
 * connectivity changes in onResume and unregistered in onPause, so each change while the screen is
 * in front re-runs the visibility switch. onResume also re-reads the session user and, depending
 * on whether an invoice exists, asks UserSessionManager to check the subscription once the
 * relevant period has expired. Buttons go back, retry the connectivity check, or open a share
 * chooser.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.lang.ref.WeakReference;

import unnamed.AdAccountSaver;
import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.SubscriptionCheckCallback;
import unnamed.UserSessionManager;

public class AchievementActivity extends BaseActivity {

    public static WeakReference<AchievementActivity> instance;

    @BindView(R.id.back_button)
    public Button back_button;

    @BindView(R.id.main_layout)
    public LinearLayout main_layout;

    @BindView(R.id.share_button)
    public Button share_button;

    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;

    @BindView(R.id.full_layout)
    public LinearLayout full_layout;

    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;

    /**
     * Session user read in onCreate and again in each onResume; the subscription check there needs
     * it to be non-null.
     */
    public UserModel currentUser;

    /**
     * Must be unregistered once per registration; onResume and onPause keep that pairing, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public BroadcastReceiver connectivityReceiver;

    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.addTarget(R.id.main_layout);
        transition.setDuration(300l);
        transition.setScrimColor(0);
        transition.setContainerColor(0);
        transition.setPathMotion(new MaterialArcMotion());
        return transition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Requested before setContentView, as window features cannot be added once content exists;
        // the transition setup is the same as in AboutActivity.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        ButterKnife.bind(this, getWindow().getDecorView());
        instance = new WeakReference<>(this);
        currentUser = UserSessionManager.currentUser;

        new AdAccountSaver();

    }


    public AchievementActivity() {
        // Connectivity receiver that refreshes the layout; registered while the screen is resumed.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateLayoutForConnectivity();
            }
        };
    }

    /**
     * Exactly one of the two layouts is visible after each call; GONE removes the hidden one from
     * layout so it takes no space.
     */
    public final void updateLayoutForConnectivity() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }


    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // All steps here run in one synchronous call, so the spinner is started and hidden again
        // before the handler returns, and the refresh button always ends visible.
        refresh_button_offline.setVisibility(View.GONE);

        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        // A repeat count of -1 is Lottie's infinite-repeat value.
        loading_view_offline.setRepeatCount(-1);

        updateLayoutForConnectivity();

        refresh_button_offline.setVisibility(View.VISIBLE);

        if (loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);


    }

    @OnClick(R.id.share_button)
    public void setShare_button() {

        // The intent carries only a JPEG MIME type; wrapping it in a chooser makes the system list
        // matching apps each time instead of reusing a default.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "Share Image"));

    }


    @Override
    public void onPause() {

        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        this.currentUser = UserSessionManager.currentUser;
        // Without an invoice the plan expiry decides; with one, the old period's expiry does. Both
        // branches make the same check call with two false flags and a callback bound to this
        // screen.
        if (!currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(AchievementActivity.this, false, false, new SubscriptionCheckCallback(this));
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(AchievementActivity.this, false, false, new SubscriptionCheckCallback(this));
            }
        }

    }
}
