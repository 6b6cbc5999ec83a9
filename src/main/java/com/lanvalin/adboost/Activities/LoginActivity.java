/*
 * Runs the login screen, which shows one of three panels (the main login panel, an update notice
 * or an offline notice). The choice depends on network state and on whether UpdateChecker has
 * reported an update. Tapping login hides the buttons behind a loader and starts a Facebook login
 * through PrefsHolder, with the requested permissions and a callback both tied to one
 * callbackManager. On success, the Facebook access token is turned into a FacebookCredential and
 * passed to FirebaseAuth, and LoginCompleteListener handles the result. Connectivity changes
 * arrive through a broadcast receiver that is registered in onResume and unregistered in onPause,
 * and each one re-runs the panel choice.
 */
package com.lanvalin.adboost.Activities;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.FacebookException;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Set;

import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import unnamed.Analytics;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.CallbackManager;
import unnamed.CallbackManagerImpl;
import androidx.core.content.ContextCompat;
import unnamed.ConnectivityMonitor;
import dagger.internal.Preconditions;
import com.facebook.appevents.AppEventsLogger;
import unnamed.ExecutorProvider;
import unnamed.FacebookCredential;
import unnamed.FontLoader;
import unnamed.LoginCallback;
import unnamed.LoginCompleteListener;
import unnamed.LoginResult;
import unnamed.PrefsHolder;
import unnamed.RetryClickListener;
import unnamed.Session;
import unnamed.SignUpClickListener;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SupportClickListener;
import unnamed.Task;
import androidx.transition.TransitionManager;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

public class LoginActivity extends BaseActivity implements UpdateChecker.Listener {

    /**
     * Set in onCreate. getInstance reads this field directly, so it must not be called before the
     * first onCreate, when the field is still null. Afterwards getInstance can still return null
     * once the activity has been garbage-collected.
     */
    public static WeakReference<LoginActivity> activityRef;
    @BindView(R.id.signup_text)
    public TextView signup_text;
    @BindView(R.id.login_button)
    public FrameLayout login_button;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.loading_view)
    public LottieAnimationView loading_view;
    @BindView(R.id.full_layout)
    public LinearLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.back_button)
    public Button back_button;
    @BindView(R.id.later_button)
    public Button later_button;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.direct_link)
    public TextView direct_link;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    /**
     * Holds the most recently shown dialog from any of the three dialog methods. Each new dialog
     * overwrites the previous reference.
     */
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public FirebaseAuth firebaseAuth;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Created once in onCreate. The same instance goes to both logIn and registerCallback, which
     * is what links the login request to the callback below.
     */
    public CallbackManager callbackManager;
    /**
     * Final, so the exact instance registered in onResume is the one unregistered in onPause.
     * Every broadcast simply re-runs refreshConnectionState.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshConnectionState();
        }
    };
    /**
     * Counts retry dialogs as a flag. The first showRetryDialog call offers a retry, and every
     * later call offers support instead. Nothing in this class sets it back to false.
     */
    public boolean errorShown = false;
    /**
     * Set by onUpdateAvailable and cleared by the later button. refreshConnectionState reads it to
     * choose the update panel over the login panel when online.
     */
    public boolean updateAvailable = false;
    /**
     * Empty until onUpdateAvailable stores the URL that the update button opens.
     */
    public String updateUrl = "";

    public static LoginActivity getInstance() {
        return activityRef.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must run before any bound field is touched, including the signup_text calls just
        // below.
        ButterKnife.bind(this, getWindow().getDecorView());
        activityRef = new WeakReference<>(LoginActivity.this);
        // A mask of 0 turns off automatic linkification. The movement method still makes any link
        // spans already in the text clickable.
        signup_text.setAutoLinkMask(0);
        signup_text.setMovementMethod(LinkMovementMethod.getInstance());

        callbackManager = new CallbackManagerImpl();
        firebaseAuth = FirebaseAuth.getInstance();

        Context context = getApplicationContext();
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context);
        new AdAccountSaver();

        // The extra's key comes from a string resource. If the extra is missing, the value
        // defaults to false and no snackbar is shown.
        boolean expired = getIntent().getBooleanExtra(getString(R.string.tokenExpired), false);
        if (expired) {
            showSnackbar(getString(R.string.login_again));
        }

        //initiating the update checker
        new UpdateChecker(this, this).check();

        // The monitor is started here and again in every onResume, and stopped in every onPause.
        connectivityMonitor = new ConnectivityMonitor();

        connectivityMonitor.start(this);


    }

    /**
     * Calls plain finish, so no shared-element exit transition runs when this activity closes.
     */
    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed to the same handler as the on-screen back button.
        setBack_button();
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        UserSessionManager.openWelcome(this, 2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered only in onResume. Android throws IllegalArgumentException
        // when asked to unregister a receiver that is not registered, so this pairing must be
        // kept.
        connectivityMonitor.stop(this);
        if (null != connectivityReceiver) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);
        firebaseAnalytics.logEvent("screen_login", null);
        eventTracker.logger.logger.logEvent("screen_login", null);
        // Listens for the CONNECTIVITY_CHANGE action. Each delivery calls refreshConnectionState.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        connectivityMonitor.start(this);


    }

    /**
     * Chooses the visible panel. Online with updateAvailable true shows only the update panel,
     * online with it false shows only the login panel, and offline shows only the offline panel
     * whatever the update flag. For example, if the network drops while the update panel is
     * showing, the offline panel replaces it; when the network returns, the update panel comes
     * back because the flag is still true.
     */
    public final void refreshConnectionState() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            if (updateAvailable) {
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

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(ValueAnimator.INFINITE);
        refreshConnectionState();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateAvailable(String url, boolean forceUpdate, String messageToUser) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppEventsLogger eventLogger = AppEventsLogger.newLogger(this);
        firebaseAnalytics.logEvent("screen_update", null);
        eventLogger.logEvent("screen_update", null);
        updateAvailable = true;
        updateUrl = url;
        full_layout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(messageToUser);
        if (forceUpdate) {
            later_button.setVisibility(View.GONE);
        } else {
            later_button.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.login_button)
    public void loginButtonClick() {
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        TransitionManager.beginDelayedTransition(main_layout, slide);
        loading_view.setVisibility(View.VISIBLE);
        loading_view.playAnimation();
        loading_view.setRepeatCount(ValueAnimator.INFINITE);
        login_button.setVisibility(View.GONE);
        signup_text.setVisibility(View.GONE);
        direct_link.setVisibility(View.GONE);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);
        firebaseAnalytics.logEvent("login_button", null);
        eventTracker.logger.logger.logEvent("login_button", null);
        // Requests four permissions. registerCallback is called right after logIn with the same
        // callbackManager, and each tap registers a fresh callback.
        PrefsHolder.getInstance().logIn(this, callbackManager,
                Arrays.asList("email", "public_profile", "pages_show_list", "pages_read_engagement"));
        PrefsHolder.getInstance().registerCallback(callbackManager, new LoginCallback() {
            @Override
            public void onSuccess(Object loginResult) {
                Log.e("Fb on Login", "facebook:onSuccess:" + loginResult);
                // Casts the untyped result to LoginResult and hands its accessToken, a Session, to
                // the Firebase sign-in step. The loader stays visible on this path.
                handleFacebookAccessToken(((LoginResult) loginResult).accessToken);
                Set<String> grantedPermissions = ((LoginResult) loginResult).recentlyGrantedPermissions;
            }

            @Override
            public void onCancel() {
                Log.d("Fb on Login", "facebook:onCancel");
                showSnackbar(getString(R.string.usercancelled));
                resetLoginState();
            }

            @Override
            public void onError(FacebookException error) {
                Analytics.getInstance().log("Fb LoginManager onError");
                Analytics.getInstance().recordException(error);
                // The view reset happens before the dialog is built, so the login button is
                // already back when the error dialog appears.
                resetLoginState();
                showErrorDialog();
            }


        });

    }

    public void showAccountNotExistsDialog() {
        // Logs out with argument 0 before showing a dialog that cannot be cancelled and whose only
        // button opens sign-up.
        UserSessionManager.logout(this, 0);
        // Skips building the dialog once the activity is finishing, so no dialog window is
        // attached to an activity on its way out.
        if (!isFinishing()) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.CalenderStyle);
            dialogBuilder.setTitle(R.string.acc_not_exists);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setIcon(R.drawable.alerticon);
            dialogBuilder.setMessage(getString(R.string.acc_not_exists_explain));
            dialogBuilder.setPositiveButton(R.string.signupnow, new SignUpClickListener(this));
            dialogBuilder.create();
            dialog = dialogBuilder.show();
        }
    }

    public final void showErrorDialog() {
        if (!isFinishing()) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.CalenderStyle);
            dialogBuilder.setTitle(R.string.oops);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setIcon(R.drawable.alerticon);
            dialogBuilder.setMessage(getString(R.string.something_went_wrong));
            // A null listener means the OK button only dismisses the dialog.
            dialogBuilder.setPositiveButton(R.string.ok, null);
            dialogBuilder.create();
            dialog = dialogBuilder.show();
        }
    }

    public void showRetryDialog() {
        // Restores the login views before either dialog, so both branches start from the same
        // screen. The first call sets errorShown and offers RetryClickListener, and later calls
        // offer SupportClickListener with a different message.
        resetLoginState();
        if (!errorShown) {
            errorShown = true;
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                builder.setMessage(getString(R.string.something_went_wrong_retry));
                builder.setPositiveButton(R.string.retry, new RetryClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        } else {
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                builder.setMessage(getString(R.string.something_went_wrong_retried));
                builder.setPositiveButton(R.string.support, new SupportClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Undoes the view changes made by loginButtonClick, using the same vertical shared-axis
     * transition. The animation is cancelled only if it is running.
     */
    public void resetLoginState() {
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        TransitionManager.beginDelayedTransition(main_layout, slide);
        login_button.setVisibility(View.VISIBLE);
        signup_text.setVisibility(View.VISIBLE);
        direct_link.setVisibility(View.VISIBLE);
        if (loading_view.isAnimating()) loading_view.cancelAnimation();
        loading_view.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logs the token's metadata, then wraps the raw token string in a FacebookCredential for
     * FirebaseAuth.
     */
    private void handleFacebookAccessToken(Session token) {
        Log.e("Fb token", "handleFacebookAccessToken");
        Log.e("Fb token Permission:", " " + token.permissions + "Fb token Expiry:" + " " + token.expires
        + "Fb token Expiry:" + " " + token.dataAccessExpires);
        Log.e("Fb token UserID:", " " + token.userId);
        Log.e("Fb token Source:", " " + token.source + "Fb token LastRefresh:" + " " + token.lastRefresh);

        FacebookCredential credential = new FacebookCredential(token.token);
        Task task = firebaseAuth.signInWithCredential(credential);
        LoginCompleteListener completeListener = new LoginCompleteListener(LoginActivity.this);
        // registers the completion listener on the main thread, bound to this activity; it gets
        // the result at once if the task had already finished before the listener was attached.
        task.addOnCompleteListener(LoginActivity.this, completeListener);
    }

    public final void showSnackbar(String message) {
        // Anchored to main_layout, shown briefly in the theme color with the slide-up animation.
        // The message text is set to bold Montserrat in white.
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        // Relies on the snackbar's view containing a TextView with id snackbar_text, since the
        // cast and the calls below would fail without it.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    @OnClick(R.id.later_button)
    public void setLater_button() {
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(main_layout, slide);
        full_layout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
        updateAvailable = false;
    }

    @OnClick(R.id.direct_link)
    public void setDirect_link() {
        UserSessionManager.openCreateAccount(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate never reached binding, so loading_view is
        // still null.
        if (loading_view != null) {
            if (loading_view.isAnimating()) loading_view.cancelAnimation();
        }
        super.onDestroy();
    }
}
