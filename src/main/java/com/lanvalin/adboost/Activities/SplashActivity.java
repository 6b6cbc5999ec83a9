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

import androidx.appcompat.app.AlertController;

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
import unnamed.GifDrawable;
import unnamed.ExecutorProvider;
import unnamed.AlertDialogBuilder;
import unnamed.AdAccountSaver;
import unnamed.ImageLoader;
import unnamed.UserSessionManager;
import unnamed.RemoteConfig;
import unnamed.ImageTarget;
import unnamed.RemoteConfigSettings;
import unnamed.BaseActivity;
import unnamed.CrossFadeFactory;
import unnamed.Session;
import unnamed.ImageRequestBuilder;
import unnamed.Preconditions;
import unnamed.ImageRequestManager;
import unnamed.ImageTransition;
import unnamed.DynamicLinkSuccessListener;
import unnamed.SignUpClickListener;
import unnamed.RemoteConfigSuccessListener;
import unnamed.CacheStrategy;
import unnamed.SplashDeviceIdCallback;
import unnamed.AppRegistry;
import unnamed.DeviceIdFailureListener;
import unnamed.MiscUtils;
import unnamed.DynamicLinkFailureListener;
import unnamed.FirebaseUser;
import unnamed.DrawableTransition;
import unnamed.Prefs;
import unnamed.SupportEmailClickListener;
import unnamed.InstallationIds;
import unnamed.DynamicLinks;
import unnamed.RetryClickListener;
import unnamed.ImageSource;
import unnamed.LoadListener;
import unnamed.RemoteConfigFailureListener;
import unnamed.SettingsApplier;
import unnamed.RequestOptions;
import unnamed.GifEndCallback;

/**
 * Launch screen. When online it plays an intro GIF, waits 1.5 s, resolves the device id if needed,
 * fetches remote config and routes on. When offline it shows the offline layout instead.
 */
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

    public AlertDialogBuilder dialog;
    /**
     * Static weak reference, so other classes can reach the live instance without keeping a
     * finished activity in memory. getInstance() needs onCreate to have run at least once, because
     * activityRef is still null before that.
     */
    public static WeakReference<SplashActivity> activityRef;
    public static final String TAG = App.class.getSimpleName();
    /**
     * Set by the first showErrorDialog call. The shown code never resets it, so retry is offered
     * only once per instance.
     */
    public boolean retried=false;

    public static SplashActivity getInstance() {
        return activityRef.get();
    }

    /**
     * Every connectivity broadcast restarts the intro. CONNECTIVITY_ACTION is sticky, so
     * registering in onResume delivers the current state at once. Within this class, only that
     * delivery and the refresh button start the animation.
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
        ButterKnife.a(this, getWindow().getDecorView());
        activityRef=new WeakReference<>(SplashActivity.this);
        Context applicationContext = getApplicationContext();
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
        MiscUtils.initialize(applicationContext);

        new AdAccountSaver();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker logger = new AdsEventTracker(this);
        mFirebaseAnalytics.a("screen_splash", null);
        logger.logger.delegate.logEvent("fb_mobile_activate_app", null);
        // Paired with the unregister in onPause. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so moving one call means
        // moving the other.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Session.isPaid() is consulted only for a signed-in user. With no user, both flags are false.
     */
    public static void checkAuthAndProceed(SplashActivity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().f;
        if (user == null) {
            activity.processLaunch(null, false, false);
        } else {
            activity.processLaunch(user, true, Session.isPaid());
        }
    }

    /**
     * A launch intent carrying a data URI is resolved as a dynamic link before routing. Only the
     * failure listener receives the user object. Without a URI, routing happens immediately.
     */
    public final void processLaunch(FirebaseUser user, final boolean hasUser, final boolean isPaid) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        if (getIntent().getData() != null) {
            // resolve the dynamic links component from the app registry
            DynamicLinks links;
            synchronized (DynamicLinks.class) {
                AppRegistry app = AppRegistry.getInstance();
                synchronized (DynamicLinks.class) {
                    app.checkNotDeleted();
                    links = app.components.get(DynamicLinks.class);
                }
            }
            links.getDynamicLink(getIntent().getData()).addOnSuccessListener(this, new DynamicLinkSuccessListener(this, hasUser, isPaid)).addOnFailureListener(this, new DynamicLinkFailureListener(this, hasUser, user, isPaid));
        } else {
            openNextScreen(hasUser, isPaid);
        }
    }

    /**
     * Routing: user with a plan goes to main, user without a plan goes to plans, no user goes to
     * login or welcome.
     */
    public final void openNextScreen(boolean hasUser, boolean hasPlan) {
        if (hasUser && hasPlan) {
            UserSessionManager.startMainScreen(this, 1);
        } else if (hasUser) {
            UserSessionManager.startPlansScreen(this, 2);
        } else {
            // Login is shown only when "isFirstRun" is stored and false. A missing key counts as a
            // first run and opens the welcome screen.
            if (Prefs.contains(this, "isFirstRun") && !Prefs.getBoolean(this, "isFirstRun")) {
                UserSessionManager.startLoginScreen(this, 2);
            } else {
                UserSessionManager.startWelcomeScreen(this, 1);
            }
        }
    }

    public final void playIntroAnimation() {
        if (UserSessionManager.isOnline(this)) {
            offline_layout.setVisibility(View.GONE);

            // The GIF is decoded with a 300 ms cross-fade and a default cache strategy.
            ImageRequestManager requestManager = ImageLoader.get(this).retriever.get(this);
            ImageRequestBuilder gifRequest = requestManager.as(GifDrawable.class).apply(ImageRequestManager.GIF_DECODE_OPTIONS);
            ImageTransition transition = new DrawableTransition();
            transition.transitionFactory = new CrossFadeFactory(300, false);
            gifRequest.transitionOptions = transition;
            gifRequest.defaultTransitionSet = false;
            ImageRequestBuilder request = gifRequest.load(R.raw.rocket_start_curved_for_logo).apply(RequestOptions.withCacheStrategy(CacheStrategy.DEFAULT));
            LoadListener listener = new LoadListener() {
                public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageSource dataSource, boolean isFirstResource) {
                    GifDrawable gif = (GifDrawable) resource;
                    // play the animation once
                    gif.maxLoopCount = 1;
                    GifEndCallback callback = new GifEndCallback(this);
                    // The callback list may not exist yet on a freshly decoded drawable, so it is
                    // created before adding.
                    if (gif.animationCallbacks == null) {
                        gif.animationCallbacks = new ArrayList<>();
                    }
                    gif.animationCallbacks.add(callback);
                    // Returning false lets loading continue and set the GIF on image_view.
                    return false;
                }

                // Failure is not handled here. The timer below still fires, so the flow continues
                // without the animation.
                public boolean onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                    return false;
                }
            };
            // Clears any earlier listeners so only this one is attached to the request.
            request.requestListeners = null;
            request.addListener(listener);
            request.into(image_view);

            // Fires checkDevice after 1500 ms regardless of GIF loading or playback. The 1000 ms
            // tick does nothing.
            new CountDownTimer(1500, 1000) {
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
        // The installation id is fetched only while "last_device" is not stored. Otherwise the
        // flow goes straight to remote config.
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
        // 10800 s = 3 hours minimum between remote fetches.
        builder.setMinimumFetchInterval(10800L);
        builder.setFetchTimeout(0L);
        RemoteConfigSettings settings = new RemoteConfigSettings(builder, null);
        // The settings are applied on the config's executor before fetchAndActivate is called.
        Preconditions.call(firebaseRemoteConfig.executor, new SettingsApplier(firebaseRemoteConfig, settings));
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new RemoteConfigSuccessListener(this)).addOnFailureListener(new RemoteConfigFailureListener(this));
    }

    public void showAccountNotExistsDialog() {
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so nothing is shown then.
        if (!isFinishing()) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this, R.style.CalenderStyle);
            builder.setTitle(R.string.acc_not_exists);
            // not cancelable, with the alert icon
            AlertController.b params = builder.params;
            params.l = false;
            params.c = R.drawable.alerticon;
            String string = getString(R.string.acc_not_exists_explain);
            builder.params.g = string;
            builder.setPositiveButton(R.string.signupnow, new SignUpClickListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    public void showErrorDialog() {
        // The first failure offers retry. Every later failure offers the support option with a
        // different message.
        if (!retried) {
            retried=true;
            if (!isFinishing()) {
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                AlertController.b params = builder.params;
                params.l = false;
                params.c = R.drawable.alerticon;
                String string = getString(R.string.something_went_wrong_retry);
                builder.params.g = string;
                builder.setPositiveButton(R.string.retry, new RetryClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        } else {
            if (!isFinishing()) {
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                AlertController.b params = builder.params;
                params.l = false;
                params.c = R.drawable.alerticon;
                String string = getString(R.string.something_went_wrong_retried);
                builder.params.g = string;
                builder.setPositiveButton(R.string.support, new SupportEmailClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    @OnClick
    public void setRefresh_button_offline() {
        refresh_button_offline.setVisibility(View.GONE);
        playIntroAnimation();
        refresh_button_offline.setVisibility(View.VISIBLE);
    }
}
