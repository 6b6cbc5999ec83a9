/*
 * Drives SplashActivity under Robolectric with a paused main looper and checks which screen it
 * starts for each starting state: signed out after onboarding, offline, after failed steps, with a
 * launch link, and signed in with a paid plan, with no plan, or with no user document. Each test
 * sets its state before Flow.launch, using signIn and userDocument for a returning user, and then
 * reads the started screen through routed or Flow.settle. signOut runs after every test and clears
 * Firebase Auth, the Facebook access token and Firestore, so a sign-in or document cannot carry
 * into the next test's routing.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.Billing;
import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.Prefs;

/** Where the splash screen routes: by sign-in, plan, first run, network and launch link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashRoutingTest {
    /**
     * The signed-in user's uid is "fb" followed by the Facebook test user's id. It is stored as
     * firebase_user_id and also used as the id of the user document.
     */
    static final String UID = "fb" + FacebookTestUser.id();
    /**
     * The same id goes into prefs and into the user document under last_device, so the two values
     * match.
     */
    static final String DEVICE = "local-device-1";

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AccessToken.setCurrentAccessToken(null);
        FirebaseFirestore.reset();
    }

    /**
     * Takes the intent that Flow.settle gives back and fails with a message when it is null. It
     * returns the target class name so callers can compare it with an Activity class's getName().
     */
    static String routed() throws InterruptedException {
        Intent next = Flow.settle();
        assertNotNull("the splash screen opened a screen", next);
        return next.getComponent().getClassName();
    }

    /** A returning device (past onboarding, device id stored) signed in to Facebook and Firebase. */
    static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // isFirstRun false marks onboarding as done, as in signedOutAfterOnboardingOpensLogin.
        Prefs.putBoolean(app, "isFirstRun", false);
        Prefs.putString(app, "last_device", DEVICE);
        // The SDK is initialised first because the access token on the next line is built with
        // FacebookSdk.getApplicationId().
        FacebookSdk.sdkInitialize(app);
        AccessToken.setCurrentAccessToken(FacebookTestUser.accessToken(FacebookSdk.getApplicationId()));
        // Firebase is signed in with a credential from the same test user's token, so Facebook and
        // Firebase name one user.
        FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token()));
    }

    /** The user document of a signed-up user who has never bought a plan. */
    static void userDocument() {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("firebase_user_id", UID);
        doc.put("fb_user_id", FacebookTestUser.id());
        doc.put("email", FacebookTestUser.email());
        doc.put("name", FacebookTestUser.name());
        doc.put("bdayN", "01-15-1990");
        doc.put("gender", "Female");
        doc.put("location", "New York, New York");
        doc.put("last_device", DEVICE);
        doc.put("fcm_token", "");
        doc.put("lists", new java.util.ArrayList<>());
        // With plan and a_status both "off", the user has never bought a plan.
        // signedInUserWithoutPlanOpensPlans relies on this to reach ChoosePlanActivity.
        doc.put("plan", "off");
        doc.put("plan_first_buy", false);
        doc.put("a_status", "off");
        doc.put("a_current_period_end", new unnamed.DateValue(new java.util.Date()));
        doc.put("total_months", 0);
        // Every counter and quota starts at 0.
        for (String count : new String[]{"hour_page_call_count", "day_page_search_call_count",
                "adAccount_zipped", "a_invoice_attempted", "searches_left", "clicks_left", "lists_left"}) {
            doc.put(count, 0);
        }
        // The document is written under UID, the id signIn signs in as, and set replaces any
        // document already there.
        FirebaseFirestore.getInstance().collection("user").document(UID).set(doc);
    }

    @Test
    public void signedOutAfterOnboardingOpensLogin() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "isFirstRun", false);
        Flow.launch();
        Intent next = Flow.settle();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so the test fails both when tokenExpired is missing and when it is
        // true. The extra must be present and false.
        assertFalse(next.getBooleanExtra("tokenExpired", true));
    }

    @Test
    public void offlineShowsOfflineLayoutAndRefreshRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The default network is turned off before launch, so the splash's first check already
        // sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        SplashActivity splash = Flow.launch();
        Flow.idle();
        assertEquals(View.VISIBLE, splash.offline_layout.getVisibility());
        assertNull("nothing opens while offline", shadowOf(app).getNextStartedActivity());

        // A refresh while still offline keeps the offline layout and starts nothing.
        splash.refresh_button_offline.performClick();
        Flow.idle();
        assertEquals(View.VISIBLE, splash.offline_layout.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(connectivity).setDefaultNetworkActive(true);
        splash.refresh_button_offline.performClick();
        // This is checked before any looper idle, so the refresh click itself must hide the
        // layout.
        assertEquals(View.GONE, splash.offline_layout.getVisibility());
        assertEquals(WelcomeActivity.class.getName(), routed());
    }

    @Test
    public void failedStepOffersRetryOnceThenSupport() throws Exception {
        SplashActivity splash = Flow.launch();
        // Two failures in a row: the first dialog's positive button reads retry and the second's
        // reads support.
        splash.showErrorDialog();
        AlertDialog retry = splash.dialog;
        splash.showErrorDialog();
        AlertDialog support = splash.dialog;
        assertEquals(splash.getString(R.string.retry), retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(splash.getString(R.string.support), support.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry starts the checks again at once, without the intro's 1.5 s wait.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking retry dismisses the retry dialog itself.
        assertFalse(retry.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchLinkIsResolvedBeforeRouting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.setData(Uri.parse("https://adboost.page.link/?link=https%3A%2F%2Fadboost.example%2Foffer"));
        // A sticky broadcast is delivered to a receiver as soon as it registers, so the splash
        // sees a connectivity change as soon as it starts listening.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(WelcomeActivity.class.getName(), routed());
        // The link counts as resolved when a log line under tag DynamicLink starts with
        // "resolved".
        assertTrue(ShadowLog.getLogsForTag("DynamicLink").stream().anyMatch(l -> l.msg.startsWith("resolved")));
    }

    @Test
    public void signedInPaidUserOpensMain() throws Exception {
        signIn();
        userDocument();
        // update adds these fields to the document that userDocument already wrote, rather than
        // replacing it.
        FirebaseFirestore.getInstance().collection("user").document(UID).update("a_stverified", true,
                "start_date_lists", unnamed.DateValue.now(), "start_date_ad_acc", unnamed.DateValue.now());
        // The uid is marked paid after the document exists and before launch, and with that the
        // splash opens MainActivity.
        Billing.markPaid(UID, "sm");
        Flow.launch();
        assertEquals(MainActivity.class.getName(), routed());
    }

    @Test
    public void signedInUserWithoutPlanOpensPlans() throws Exception {
        signIn();
        userDocument();
        Flow.launch();
        Intent next = Flow.settle();
        assertEquals(ChoosePlanActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so a missing SignUp extra fails the test.
        assertTrue(next.getBooleanExtra("SignUp", false));
    }

    @Test
    public void signedInWithoutUserDocumentOffersSignUp() throws Exception {
        signIn();
        SplashActivity splash = Flow.launch();
        // There are two looper passes before the dialog is read; no user document was written, so
        // the splash raises the account-not-exists dialog.
        Flow.idle();
        Flow.idle();
        AlertDialog dialog = splash.dialog;
        assertNotNull("account-not-exists dialog", dialog);
        assertTrue(dialog.isShowing());
        // The dialog's positive button leads to CreateAccountActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(CreateAccountActivity.class.getName(), routed());
    }
}
