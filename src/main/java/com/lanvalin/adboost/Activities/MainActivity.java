/*
 * Hosts the app's main screen, a bottom navigation bar that switches between four fragments kept
 * in one frame. The screen also switches between three layouts: normal content, an update notice
 * and an offline notice. onCreate logs analytics, starts an update check, asks the Graph API which
 * permissions are granted, fetches a system user token if none is stored, and shows reset notices
 * passed in the launch intent. Connectivity broadcasts re-evaluate the visible layout while the
 * activity is resumed. A "force_logout" broadcast closes the app's other activities and returns to
 * the welcome screen. Login results from requestAdsPermission come back through onActivityResult,
 * which hands them to callbackManager.
 */
package com.lanvalin.adboost.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.FacebookException;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;
import com.lanvalin.adboost.Fragments.ListsFragment;
import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Fragments.SettingsFragment;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.AdAccountFetcher;
import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.Analytics;
import unnamed.Audience;
import unnamed.BaseActivity;
import unnamed.BroadcastSender;
import androidx.core.content.ContextCompat;
import com.facebook.FacebookSdk;
import unnamed.CallbackManagerImpl;
import unnamed.EmailDialogCallback;
import unnamed.ErrorForwarder;
import com.android.volley.DefaultRetryPolicy;
import unnamed.FontLoader;
import androidx.fragment.app.FragmentManager;
import unnamed.FragmentTransactionRecord;
import unnamed.GraphJsonRequest;
import unnamed.JsonObjectRequest;
import unnamed.LoginHandler;
import unnamed.LoginResult;
import unnamed.LoginCallback;
import unnamed.MainBackListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import unnamed.PermissionCallback;
import unnamed.PermissionDeniedOkListener;
import unnamed.PrefsHelper;
import unnamed.PrefsHolder;
import unnamed.ResetDoneOkListener;
import unnamed.ResponseForwarder;
import unnamed.CallbackManager;
import unnamed.ScreenTracker;
import unnamed.Session;
import unnamed.SimpleCallback;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.StringSearch;
import unnamed.SubscriptionCheckCallback;
import unnamed.SupportClickListener;
import unnamed.TargetApp;
import androidx.transition.TransitionManager;
import unnamed.UpdateChecker;
import unnamed.UserDataLogger;
import unnamed.UserSessionManager;
import unnamed.ViewTutorialListener;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, UpdateChecker.Listener {

    /**
     * Set in onCreate so other classes can reach the live activity without holding it strongly.
     */
    public static WeakReference<MainActivity> activityRef;
    /**
     * Replaced with a new empty map on every onCreate, so any entries from an earlier instance are
     * dropped.
     */
    public static Map<String, Object> dataCache;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottom_navigation;
    @BindView(R.id.main_frame)
    public FrameLayout main_frame;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.later_button)
    public Button later_button;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    /**
     * Holds the most recently shown dialog so onUpdateAvailable can dismiss it when the update
     * notice takes over.
     */
    public AlertDialog alertDialog;
    public InterestSearchFragment interestSearchFragment;
    public PageSearchFragment pageSearchFragment;
    public ListsFragment listsFragment;
    public SettingsFragment settingsFragment;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public ProgressDialog loadingDialog;
    public AlertDialog.Builder alertBuilder;
    /**
     * Stays empty until onUpdateAvailable stores the download link that the update button opens.
     */
    public String updateUrl = "";
    /**
     * Once set by onUpdateAvailable, connectivity changes show the update layout instead of the
     * content. Only the later button clears it.
     */
    public boolean updateAvailable = false;
    public ScreenTracker screenTracker;
    /**
     * Given to UserSessionManager.listenUserChanges in onCreate and detached in onDestroy.
     */
    public AdAccountSaver sessionManager;
    /**
     * Created in onCreate, so requestAdsPermission and onActivityResult rely on onCreate having
     * run first.
     */
    public CallbackManager callbackManager;

    /**
     * Registered in onResume and unregistered in onPause, so it only reacts while the activity is
     * in the foreground.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            updateConnectivityView();

        }
    };

    /**
     * Builds all four tab fragments up front and makes interest search the current one. onCreate
     * replaces them with restored instances when the fragment manager already holds them.
     */
    public MainActivity() {
        interestSearchFragment = new InterestSearchFragment();
        pageSearchFragment = new PageSearchFragment();
        listsFragment = new ListsFragment();
        settingsFragment = new SettingsFragment();
        fragmentManager = getSupportFragmentManager();
        currentFragment = interestSearchFragment;

    }

    /**
     * Returns null if the activity has been garbage-collected. It needs onCreate to have set
     * activityRef first.
     */
    public static MainActivity getInstance() {
        return activityRef.get();
    }

    /**
     * Chooses exactly one of three layouts. When offline, only the offline layout shows. When
     * online with an update pending, the update layout shows. When online with no update, the full
     * layout shows.
     */
    public final void updateConnectivityView() {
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

    /**
     * Type 1 means ad account reset, 2 means lists reset and 3 means both, matching how onCreate
     * combines the two intent extras. Any other value shows nothing.
     */
    public final void showResetDialog(int type) {

        switch (type) {
            case 1:
                showResetMessage(R.string.acc_reset);
                break;
            case 2:
                showResetMessage(R.string.lists_reset);
                break;
            case 3:
                showResetMessage(R.string.both_reset);
        }

    }

    /**
     * A new list resets the fragment's pending scroll position to 0 before the refresh, so the
     * refresh starts from the top.
     */
    public void refreshListsFragment(boolean isNewList) {
        if (isNewList)
            listsFragment.pendingScrollPosition = 0;
        listsFragment.refreshLists();
    }

    /**
     * Skipped while the activity is finishing, because a dialog cannot be shown then. The dialog
     * is non-cancelable and offers only the support button.
     */
    public void showErrorDialog() {
        if (!isFinishing()) {
            alertBuilder = new AlertDialog.Builder(MainActivity
                    .this, R.style.CalenderStyle);
            alertBuilder.setTitle(R.string.something_went_wrong_short);
            alertBuilder.setCancelable(false);
            alertBuilder.setIcon(R.drawable.alerticon);
            alertBuilder.setMessage(getString(R.string.something_went_wrong_retried));
            alertBuilder.setPositiveButton(R.string.support, new SupportClickListener(this));
            alertBuilder.create();
            alertDialog = alertBuilder.show();

        }
    }

    /**
     * Starts a Facebook login that asks again for "ads_management" and also adds "openid". The
     * result is delivered to the registered LoginCallback after onActivityResult forwards it to
     * callbackManager.
     */
    public final void requestAdsPermission() {
        PrefsHolder instance = PrefsHolder.getInstance();
        // Every permission requested here must be a publish permission; otherwise a
        // FacebookException is thrown before any login starts.
        Collection<String> permissions = Collections.singletonList("ads_management");
        if (permissions != null) {
            for (String permission : permissions) {
                if (!PrefsHolder.isPublishPermission(permission)) {
                    throw new FacebookException(String.format("Cannot pass a read permission (%s) to a request for publish authorization", permission));
                }
            }
        }
        // A random UUID string is 36 characters of hex digits and hyphens, so it always passes the
        // check below.
        String uuid = UUID.randomUUID().toString();
        // The nonce must be non-empty and must not contain spaces.
        boolean validNonce = true;
        if (!((uuid.length() == 0) ^ true) || StringSearch.indexOf(uuid, ' ', 0, false, 6) >= 0) {
            validNonce = false;
        }
        if (!validNonce) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        // The HashSet removes duplicates, and adding "openid" here means the request always asks
        // for at least two permissions.
        HashSet<String> requestedPermissions = permissions != null ? new HashSet<>(permissions) : new HashSet<>();
        requestedPermissions.add("openid");
        Set<String> unmodifiableSet = Collections.unmodifiableSet(requestedPermissions);
        Log.w(PrefsHolder.logTag, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        LoginHandler.Request request = new LoginHandler.Request(1, Collections.unmodifiableSet(new HashSet<>(unmodifiableSet)), Audience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), UUID.randomUUID().toString(), TargetApp.FACEBOOK, uuid);
        // Marks the request as a re-request only when a current session is active.
        request.rerequest = Session.isCurrentActive();
        request.messengerPageId = null;
        request.resetMessengerState = false;
        request.familyLogin = false;
        request.skipAccountDeduplication = false;
        instance.startLogin(new PrefsHolder.ActivityLauncher(this), request);

        // Registered after startLogin. Results only reach this callback through the
        // onActivityResult forwarding.
        PrefsHolder.getInstance().registerCallback(callbackManager, new LoginCallback() {

            @Override
            public void onSuccess(Object o) {

                // Permissions the user turned down in this login. Any non-empty set is treated the
                // same as cancelling.
                Set<String> declinedPermissions = ((LoginResult) o).recentlyDeniedPermissions;
                Log.e("Fb SDenied Size:", String.valueOf(declinedPermissions.size()));
                if (declinedPermissions.size() > 0) {
                    showPermissionDeniedDialog(MainActivity.this);
                } else {
                    showSnackbar(getString(R.string.ad_to_Adset_enabled));
                    // The two branches mean the tutorial prompt appears unless
                    // "isTutorialCompleted" is stored as true. A missing flag and a stored false
                    // both show it.
                    if (PrefsHelper.has(MainActivity.this, "isTutorialCompleted")) {
                        if (!PrefsHelper.getBoolean(MainActivity.this, "isTutorialCompleted")) {
                            showTutorialDialog(MainActivity.this);

                        }

                    } else {
                        if (!PrefsHelper.has(MainActivity.this, "isTutorialCompleted")) {
                            showTutorialDialog(MainActivity.this);
                        }
                    }

                }

            }

            @Override
            public void onCancel() {
                showPermissionDeniedDialog(MainActivity.this);
            }

            @Override
            public void onError(FacebookException e) {

                showSnackbar(getString(R.string.something_went_wrong_short));

                // Errors are reported to analytics with the exception, besides the short snackbar
                // the user sees.
                Analytics.getInstance().log("Ads Permission onError");
                Analytics.getInstance().recordException(e);
            }
        });
    }

    /**
     * Static and takes the activity explicitly, so callers outside an instance method can use it.
     * It writes into the activity's shared builder and dialog fields.
     */
    public static void showPermissionDeniedDialog(MainActivity activity) {

        if (!activity.isFinishing()) {
            activity.alertBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
            activity.alertBuilder.setTitle("Permission Denied");
            activity.alertBuilder.setCancelable(false);
            activity.alertBuilder.setIcon(R.drawable.alerticon);
            activity.alertBuilder.setMessage(activity.getString(R.string.permission_denied));
            activity.alertBuilder.setPositiveButton(R.string.ok, new PermissionDeniedOkListener(activity));
            activity.alertBuilder.create();
            activity.alertDialog = activity.alertBuilder.show();
        }


    }

    /**
     * Unlike the error and permission dialogs, this one is shown without first checking whether
     * the activity is finishing.
     */
    public static void showTutorialDialog(MainActivity activity) {
        activity.alertBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
        activity.alertBuilder.setTitle(activity.getString(R.string.lets_learn_the_basics));
        activity.alertBuilder.setCancelable(false);
        activity.alertBuilder.setIcon(R.drawable.alerticon);
        String message = activity.getString(R.string.we_recommend_to_take_the_tutorial);
        activity.alertBuilder.setMessage(message);
        activity.alertBuilder.setPositiveButton(R.string.view_tutorial, new ViewTutorialListener(activity));
        activity.alertBuilder.create();
        activity.alertDialog = activity.alertBuilder.show();


    }

    /**
     * Receives a string resource id, so showResetDialog passes R.string values directly.
     */
    public final void showResetMessage(int text) {
        alertBuilder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        alertBuilder.setTitle(getString(R.string.reset_done));
        alertBuilder.setCancelable(false);
        alertBuilder.setIcon(R.drawable.alerticon);
        alertBuilder.setMessage(text);
        alertBuilder.setPositiveButton(R.string.ok, ResetDoneOkListener.INSTANCE);
        alertBuilder.create();
        alertDialog = alertBuilder.show();
    }

    /**
     * Anchored above the bottom navigation so the bar does not cover it. It uses the theme color,
     * a slide-up animation and a bold white font.
     */
    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        snackbar.setAnchorView(bottom_navigation);

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }


    /**
     * Finishes immediately instead of playing an exit transition.
     */
    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    /**
     * Called by UpdateChecker. It logs the screen to Firebase and to the app events logger, then
     * switches to the update layout with the changelog.
     */
    @Override
    public void onUpdateAvailable(String url, boolean isMandatory, String changelog) {
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        UserDataLogger userDataLogger = new UserDataLogger(this, null, null);

        firebaseAnalyticsInstance.logEvent("screen_update", null);

        AppEventsLogger messageTracking = userDataLogger.logger;
        messageTracking.logEvent("screen_update", null);

        // Recording the flag and link here keeps the update layout in place when
        // updateConnectivityView runs again after a connectivity change.
        updateAvailable = true;
        updateUrl = url;
        full_layout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(changelog);
        // A mandatory update hides the later button, so the user cannot return to the content from
        // this screen.
        if (isMandatory) later_button.setVisibility(View.GONE);
        else later_button.setVisibility(View.VISIBLE);

        // Closes any earlier dialog so it does not sit over the update layout.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands login results to callbackManager, which is how the callback registered in
        // requestAdsPermission receives them.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back asks for confirmation instead of leaving at once. "No" has no listener, so it only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.CalenderStyle);
        builder.setTitle("Exit App?");
        builder.setIcon(R.drawable.plan_circle_icon);
        builder.setMessage(R.string.exit);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new MainBackListener(this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this and the exit callback
        // come before super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the annotated views, so every view field used below depends on this call.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Published right after binding so getInstance works for callbacks started later in
        // onCreate.
        activityRef = new WeakReference<>(this);

        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsEventTracker = new AdsEventTracker(this);

        firebaseAnalyticsInstance.logEvent("screen_main_activity", null);
        adsEventTracker.logger.logger.logEvent("screen_main_activity", null);

        // Passes this activity as the listener, so onUpdateAvailable may switch layouts later.
        UpdateChecker controller = new UpdateChecker(this, this);
        controller.check();

        UserModel currentUser = UserSessionManager.currentUser;
        // A signed-in user with a null or empty email is asked for one.
        if (currentUser != null && (currentUser.getEmail() == null || currentUser.getEmail().isEmpty())) {
            UserSessionManager.showEmailDialog(this, new EmailDialogCallback(this, currentUser));
        }

        dataCache = new HashMap<>();

        AdAccountFetcher adAccountFetcher = new AdAccountFetcher(getApplicationContext());
        Session activeAccessToken = Session.getCurrent();
        PermissionCallback listener = new PermissionCallback(this);

        // Asks the Graph API for the current user's permissions with the active session's token,
        // and PermissionCallback handles the response or the error.
        String path = "https://graph.facebook.com/v12.0/me/permissions";
        // Method 0 is a Volley GET request.
        JsonObjectRequest request = new GraphJsonRequest(
                adAccountFetcher, 0, path, null,
                new ResponseForwarder(adAccountFetcher, listener),
                new ErrorForwarder(adAccountFetcher, listener),
                activeAccessToken);
        // Sets a 500000 ms timeout with zero retries and a backoff multiplier of 1, so a failed
        // request is tried only once.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        adAccountFetcher.requestQueue.add(request);

        // Must exist before any login starts, since requestAdsPermission registers its callback on
        // it.
        callbackManager = new CallbackManagerImpl();
        String aSUT = UserSessionManager.currentUser.getaSUT();
        // Without a stored system user token, a non-cancelable progress dialog blocks the screen
        // until the token request reports back. On error, the error dialog follows.
        if (aSUT == null || aSUT.equals("")) {
            loadingDialog = new ProgressDialog(this, R.style.CalenderStyle);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            UserSessionManager.initSystemUserToken(new SimpleCallback() {
                @Override
                public void onError(Exception e) {
                    loadingDialog.dismiss();
                    showErrorDialog();
                }

                @Override
                public void onSuccess() {
                    loadingDialog.dismiss();
                }
            });

        }

        boolean rAdAccReset = getIntent().getBooleanExtra("rAdAccReset", false);
        boolean rListsReset = getIntent().getBooleanExtra("rListsReset", false);
        // Combines the two extras. Both set shows type 3, only the account reset shows 1, only the
        // lists reset shows 2, and neither shows nothing.
        if (rAdAccReset) {
            if (rListsReset)
                showResetDialog(3);
            else showResetDialog(1);

        } else if (rListsReset)
            showResetDialog(2);


        bottom_navigation.setOnNavigationItemSelectedListener(this);

        // After a configuration change the fragment manager has already restored the tagged
        // fragments. Adding new ones would stack duplicates in the frame.
        if (savedInstanceState != null && fragmentManager.findFragmentByTag("1") != null) {
            // Restored fragments are reused, and the visible one becomes current.
            interestSearchFragment = (InterestSearchFragment) fragmentManager.findFragmentByTag("1");
            pageSearchFragment = (PageSearchFragment) fragmentManager.findFragmentByTag("2");
            listsFragment = (ListsFragment) fragmentManager.findFragmentByTag("3");
            settingsFragment = (SettingsFragment) fragmentManager.findFragmentByTag("5");
            for (Fragment restored : new Fragment[]{interestSearchFragment, pageSearchFragment, listsFragment, settingsFragment}) {
                // Leaves currentFragment as interest search if every restored fragment is hidden
                // or missing.
                if (restored != null && !restored.isHidden()) currentFragment = restored;
            }
        } else {
            // First launch adds all four fragments under tags "1", "2", "3" and "5". Every
            // fragment except interest search is hidden right away, so tab switching only toggles
            // visibility.
            FragmentTransactionRecord settingsTransaction = new FragmentTransactionRecord(fragmentManager);
            settingsTransaction.add(R.id.main_frame, settingsFragment, "5");
            settingsTransaction.hide(settingsFragment);
            settingsTransaction.commit();

            FragmentTransactionRecord listsTransaction = new FragmentTransactionRecord(fragmentManager);
            listsTransaction.add(R.id.main_frame, listsFragment, "3");
            listsTransaction.hide(listsFragment);
            listsTransaction.commit();

            FragmentTransactionRecord pageSearchTransaction = new FragmentTransactionRecord(fragmentManager);
            pageSearchTransaction.add(R.id.main_frame, pageSearchFragment, "2");
            pageSearchTransaction.hide(pageSearchFragment);
            pageSearchTransaction.commit();

            FragmentTransactionRecord interestSearchTransaction = new FragmentTransactionRecord(fragmentManager);
            interestSearchTransaction.add(R.id.main_frame, interestSearchFragment, "1");
            interestSearchTransaction.commit();
        }

        screenTracker = new ScreenTracker();
        screenTracker.track(this);

        // Registered on BroadcastSender rather than the context, and removed the same way in
        // onDestroy.
        BroadcastSender.getInstance(getApplicationContext()).registerReceiver(logoutReceiver, new IntentFilter("force_logout"));

        sessionManager = new AdAccountSaver();
        UserSessionManager.listenUserChanges(sessionManager);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registrations in onCreate, so the receiver and the user change listener do
        // not outlive this instance.
        BroadcastSender.getInstance(getApplicationContext()).unregisterReceiver(logoutReceiver);
        sessionManager.detach();
        super.onDestroy();
    }

    /**
     * The bottom navigation's tabs, in menu order: interest search, page search, lists and
     * settings (the fragments onCreate added as "1", "2", "3" and "5"). The selected tab's
     * fragment is shown and the current one hidden.
     */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        // Example: tapping the third menu item stops the loop at index 2 and selects
        // listsFragment. The loop stops at the last item, and Math.min caps the index at 3, so any
        // item that is not found selects settings.
        Fragment[] tabs = {interestSearchFragment, pageSearchFragment, listsFragment, settingsFragment};
        android.view.Menu menu = bottom_navigation.getMenu();
        int index = 0;
        while (index < menu.size() - 1 && menu.getItem(index) != item) {
            index++;
        }
        Fragment selected = tabs[Math.min(index, tabs.length - 1)];
        if (selected != currentFragment) {
            // Hides and shows in one transaction, so the frame never has two visible tabs.
            // Reselecting the current tab does nothing.
            fragmentManager.beginTransaction().hide(currentFragment).show(selected).commit();
            currentFragment = selected;
        }
        return true;
    }

    /**
     * Closes each listed activity through its static reference. Each call has its own try, so a
     * cleared or null reference throws, is logged, and the remaining ones still run.
     */
    public final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AboutActivity.instance.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AchievementActivity.instance.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AddToAdSetActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AddToListActivity.activityRef.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                FilterActivity.activityRef.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LikedPagesActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ListDetailActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SubscriptionActivity.currentActivity.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SuggestionActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SwapAdAccountsActivity.activityRef.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                UnlockListsActivity.unlockListsActivity.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                WebViewActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Passed to openWelcome as the reason for leaving this screen.
            final int FORCE_LOGOUT_CODE = 4;
            UserSessionManager.openWelcome(MainActivity.this, FORCE_LOGOUT_CODE);
        }
    };

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. The receiver field is final and set at
        // construction.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on every resume, so updateConnectivityView runs as connectivity broadcasts
        // arrive.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        screenTracker.track(this);

        UserModel currentUser = UserSessionManager.currentUser;
        // Users without a created invoice are checked when their plan expires. The others are
        // checked when their old period expires. Both paths make the same subscription check.
        if (!currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired())
                UserSessionManager.checkSubscription(this, true, false, new SubscriptionCheckCallback(this));
        } else if (UserSessionManager.isOldPeriodExpired())
            UserSessionManager.checkSubscription(this, true, false, new SubscriptionCheckCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        // Opens updateUrl in whatever app handles it, as a new task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @OnClick(R.id.later_button)
    public void setLater_button() {
        // Animates the switch back to the content, and clearing updateAvailable keeps later
        // connectivity changes from bringing the update layout back.
        MaterialSharedAxis autoTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(main_layout, autoTransition);
        full_layout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
        updateAvailable = false;
    }

    /**
     * Every step runs within this single call, so the button and animation are back in their
     * original state when it returns. Only updateConnectivityView can change which layout is
     * visible.
     */
    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {

        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);

        loading_view_offline.playAnimation();
        // LottieDrawable.INFINITE makes the loading animation loop until it is cancelled below.
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);

        updateConnectivityView();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);

    }

}
