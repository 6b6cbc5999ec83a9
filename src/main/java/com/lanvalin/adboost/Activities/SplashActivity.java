/*
 * Runs the splash screen. When the network is up it plays a one-shot intro animation, then checks
 * the device and fetches remote config. onResume registers a connectivity receiver, and each of
 * its broadcasts restarts playIntroAnimation. That method either shows the offline layout or loads
 * the GIF and starts a 1.5 second timer that ends in checkDevice. checkDevice and
 * fetchRemoteConfig hand their results to separate callback classes that receive this activity.
 * Separately, checkAuthAndProceed, processLaunch and openNextScreen pick the next screen from the
 * signed-in user, a paid flag and any deep link in the launch intent. A static weak reference lets
 * other classes reach the live instance.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.GlideException;
import com.lanvalin.adboost.Application.App;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.Task;
import unnamed.TaskCompletion;
import unnamed.AdsEventTracker;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.ExecutorProvider;
import androidx.appcompat.app.AlertDialog;
import unnamed.AdAccountSaver;
import com.bumptech.glide.Glide;
import unnamed.UserSessionManager;
import unnamed.RemoteConfig;
import com.bumptech.glide.request.target.Target;
import unnamed.RemoteConfigSettings;
import unnamed.BaseActivity;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import unnamed.Session;
import com.bumptech.glide.RequestBuilder;
import unnamed.Preconditions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.DynamicLinkSuccessListener;
import unnamed.SignUpClickListener;
import unnamed.RemoteConfigSuccessListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.SplashDeviceIdCallback;
import unnamed.AppRegistry;
import unnamed.DeviceIdFailureListener;
import unnamed.MiscUtils;
import com.facebook.FacebookSdk;
import unnamed.DynamicLinkFailureListener;
import unnamed.FirebaseUser;
import unnamed.Prefs;
import unnamed.SupportEmailClickListener;
import unnamed.InstallationIds;
import unnamed.DynamicLinks;
import unnamed.RetryClickListener;
import com.bumptech.glide.load.DataSource;
import unnamed.LoadListener;
import unnamed.RemoteConfigFailureListener;
import unnamed.SettingsApplier;
import com.bumptech.glide.request.RequestOptions;
import unnamed.GifEndCallback;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.image_view)
    public ImageView image_view;
    @BindView(R.id.loading_view)
    public LottieAnimationView loading_view;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    /**
     * Holds the most recently shown alert; each show replaces the reference, so only the last
     * dialog stays reachable from here.
     */
    public AlertDialog dialog;
    private CountDownTimer introTimer;
    /**
     * Set in onCreate; because the reference is weak, it does not keep a destroyed splash activity
     * alive.
     */
    public static WeakReference<SplashActivity> activityRef;
    public static final String TAG = App.class.getSimpleName();
    /**
     * Per-instance flag for showErrorDialog. It is false until the first error dialog, so the
     * first failure offers a retry and each later one offers support. A new activity instance
     * starts at false again.
     */
    public boolean retried=false;

    /**
     * Only meaningful after onCreate has assigned activityRef; it returns null once the referenced
     * activity has been garbage-collected.
     */
    public static SplashActivity getInstance() {
        return activityRef.get();
    }

    /**
     * Each connectivity broadcast restarts the intro. The connectivity change broadcast is sticky,
     * so the last one is delivered as soon as the receiver is registered in onResume, and that
     * starts the first animation.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            playIntroAnimation();
        }
    };

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView because the generated binding looks up views in the
        // inflated decor view and requires each of them to be present.
        ButterKnife.bind(this, getWindow().getDecorView());
        activityRef=new WeakReference<>(SplashActivity.this);
        Context applicationContext = getApplicationContext();
        FacebookSdk.sdkInitialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);
        MiscUtils.initialize(applicationContext);

        new AdAccountSaver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the splash event and the activation event are logged again
        // each time the activity returns to the foreground.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker logger = new AdsEventTracker(this);
        mFirebaseAnalytics.logEvent("screen_splash", null);
        logger.logger.logger.logEvent("fb_mobile_activate_app", null);
        // Paired with unregisterReceiver in onPause, so the receiver has one registration while
        // the screen is in the foreground.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops a pending checkDevice from firing while paused; the intro starts over
        // on the next resume through the receiver.
        if (introTimer != null) {
            introTimer.cancel();
        }
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Static entry point. With no current Firebase user both flags are false. With one, the paid
     * flag comes from Session.isPaid, so a signed-in paid user reaches processLaunch(user, true,
     * true).
     */
    public static void checkAuthAndProceed(SplashActivity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            activity.processLaunch(null, false, false);
        } else {
            activity.processLaunch(user, true, Session.isPaid());
        }
    }

    public final void processLaunch(FirebaseUser user, final boolean hasUser, final boolean isPaid) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        // A data URI on the launch intent is treated as a dynamic link and resolved before
        // routing. Both listeners receive the same flags, and the failure listener also gets the
        // user, so either one can still route. Without data, routing happens at once.
        if (getIntent().getData() != null) {
            // resolve the dynamic links component from the app registry
            DynamicLinks links;
            // The DynamicLinks component is taken from the registry's component map under the
            // class lock, after checking the registry is not deleted.
            synchronized (DynamicLinks.class) {
                AppRegistry app = AppRegistry.getInstance();
                synchronized (DynamicLinks.class) {
                    app.checkNotDeleted();
                    links = app.components.get(DynamicLinks.class);
                }
            }
            // Both listeners are registered with this activity as their scope.
            links.getDynamicLink(getIntent().getData()).addOnSuccessListener(this, new DynamicLinkSuccessListener(this, hasUser, isPaid)).addOnFailureListener(this, new DynamicLinkFailureListener(this, hasUser, user, isPaid));
        } else {
            openNextScreen(hasUser, isPaid);
        }
    }

    /**
     * Routing: a signed-in user with an active Facebook session is logged in again (flow 1,
     * AutoLogin), which loads the user document and opens main or the plan screens by its plan
     * status; a user without one goes to plans, no user goes to login or welcome.
     */
    public final void openNextScreen(boolean hasUser, boolean hasPlan) {
        // hasPlan receives the isPaid value passed down through processLaunch.
        if (hasUser && hasPlan) {
            UserSessionManager.onUserLoggedIn(this, 1);
        } else if (hasUser) {
            UserSessionManager.openChoosePlanSignUp(this, false);
        } else {
            // Welcome opens unless isFirstRun has been stored as false. With no stored value, or a
            // stored true, the welcome screen opens; only an explicit false opens login.
            if (Prefs.contains(this, "isFirstRun") && !Prefs.getBoolean(this, "isFirstRun")) {
                UserSessionManager.openLogin(this, 0);
            } else {
                UserSessionManager.openWelcome(this, 1);
            }
        }
    }

    public final void playIntroAnimation() {
        // When offline, only the offline layout is shown and no timer starts, so nothing proceeds
        // until a later connectivity broadcast or the refresh button calls this again.
        if (UserSessionManager.isNetworkAvailable(this)) {
            offline_layout.setVisibility(View.GONE);

            RequestManager requestManager = Glide.with(this);
            RequestBuilder<GifDrawable> gifRequest = requestManager.asGif();
            // With cross-fade disabled, the GIF fades in over 300 ms and the previous image is not
            // faded out.
            DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false));
            gifRequest.transition(transition);
            RequestBuilder<GifDrawable> request = gifRequest.load(R.raw.rocket_start_curved_for_logo).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC));
            LoadListener listener = new LoadListener() {
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    GifDrawable gif = resource;
                    // play the animation once
                    gif.setLoopCount(1);
                    // The end-of-animation callback is built with this listener, not with the
                    // activity.
                    GifEndCallback callback = new GifEndCallback(this);
                    gif.registerAnimationCallback(callback);
                    // Returning false in both callbacks keeps Glide's default handling, so the
                    // target still shows the GIF or the failure state.
                    return false;
                }

                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }
            };
            request.listener(listener);
            request.into(image_view);

            // Each call replaces any pending timer, so a burst of connectivity broadcasts ends in
            // a single checkDevice call, 1.5 s after the last one.
            if (introTimer != null) {
                introTimer.cancel();
            }
            // Only onFinish does work. With 1500 ms in total and a 1000 ms interval, checkDevice
            // runs once 1500 ms have passed, regardless of how long the GIF plays.
            introTimer = new CountDownTimer(1500, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    checkDevice();
                }
            }.start();
        } else {
            offline_layout.setVisibility(View.VISIBLE);
        }
    }

    public void checkDevice() {
        // Without a stored last_device value, the installation id is fetched asynchronously and
        // its callbacks take over on the default executor. With a stored value, remote config is
        // fetched directly.
        if (!Prefs.contains(this, "last_device")) {
            Task<String> id = InstallationIds.getInstance(AppRegistry.getInstance()).getId();
            SplashDeviceIdCallback callback = new SplashDeviceIdCallback(this);
            TaskCompletion task = (TaskCompletion) id;
            Executor executor = ExecutorProvider.DEFAULT;
            task.addOnSuccessListener(executor, callback);
            task.addOnFailureListener(executor, new DeviceIdFailureListener(this));
        } else {
            fetchRemoteConfig();
        }
    }

    public final void fetchRemoteConfig() {
        RemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        builder.setMinimumFetchInterval(10800L);
        builder.setFetchTimeout(0L);
        RemoteConfigSettings settings = new RemoteConfigSettings(builder, null);
        // The settings are applied on the config's own executor before fetchAndActivate starts;
        // the success and failure listeners each receive this activity.
        Preconditions.call(firebaseRemoteConfig.executor, new SettingsApplier(firebaseRemoteConfig, settings));
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new RemoteConfigSuccessListener(this)).addOnFailureListener(new RemoteConfigFailureListener(this));
    }

    public void showAccountNotExistsDialog() {
        // Showing a dialog for a finishing activity fails with a window error, so nothing is shown
        // in that case.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
            builder.setTitle(R.string.acc_not_exists);
            // not cancelable, with the alert icon
            builder.setCancelable(false);
            builder.setIcon(R.drawable.alerticon);
            String string = getString(R.string.acc_not_exists_explain);
            builder.setMessage(string);
            // Sign-up is the only button and the dialog cannot be cancelled, so pressing that
            // button is the only way to close it.
            builder.setPositiveButton(R.string.signupnow, new SignUpClickListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    public void showErrorDialog() {
        // retried is set on the first call even when the activity is finishing and no dialog
        // appears.
        if (!retried) {
            retried=true;
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                String string = getString(R.string.something_went_wrong_retry);
                builder.setMessage(string);
                builder.setPositiveButton(R.string.retry, new RetryClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        } else {
            // On the second and later failures, a support button replaces the retry button.
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                String string = getString(R.string.something_went_wrong_retried);
                builder.setMessage(string);
                builder.setPositiveButton(R.string.support, new SupportEmailClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // The button is hidden only while playIntroAnimation runs and is shown again as soon as it
        // returns; the GIF load and the timer carry on asynchronously after that.
        refresh_button_offline.setVisibility(View.GONE);
        playIntroAnimation();
        refresh_button_offline.setVisibility(View.VISIBLE);
    }
}
