/*
 * Each test drives one branch of the sign-up, login or verification screens from the signed-out
 * state with the emptied store that the @Before method sets up. StartRoute places the app on a
 * screen, by intent with at or by class with from. returningUser seeds a user document whose extra
 * key/value pairs steer the routing. Flow.settle returns the intent the app ends on, or null when
 * it stays put. verification signs in and opens VerificationActivity, finding a document only if
 * the test seeded one first.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.BlockedActivity;
import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.VerificationActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.UserSessionManager;

/** The branches sign-up and sign-in rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInBranchesTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        // reset empties the store so no document from an earlier test is found.
        FirebaseFirestore.reset();
    }

    @Test
    public void signUpWithoutBirthdayStaysOnTheForm() throws Exception {
        // The form is submitted untouched, without a birthday.
        CreateAccountActivity form = (CreateAccountActivity) StartRoute.at(new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class));
        form.signup_button.performClick();
        Flow.idle();
        assertEquals(View.VISIBLE, form.signup_button.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // settle returning null shows no other screen was started.
        assertNull(Flow.settle());
    }

    @Test
    public void loginWithoutAccountOffersSignUp() throws Exception {
        StartRoute.returningUser();
        // This second reset removes the document returningUser wrote, so login finds no account.
        FirebaseFirestore.reset();
        LoginActivity screen = (LoginActivity) StartRoute.from(LoginActivity.class);
        screen.login_button.performClick();
        Flow.idle();
        assertTrue(screen.dialog != null && screen.dialog.isShowing());
        assertEquals(View.VISIBLE, screen.login_button.getVisibility());
        // The account-not-exists dialog signs the user out again.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The dialog's positive button leads on to CreateAccountActivity.
        screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Flow.settle();
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void blockedUserGoesToBlocked() throws Exception {
        // user_blocked true routes login to BlockedActivity, which is then started to check it
        // opens.
        StartRoute.returningUser("user_blocked", true);
        LoginActivity screen = (LoginActivity) StartRoute.from(LoginActivity.class);
        screen.login_button.performClick();
        Intent next = Flow.settle();
        assertEquals(BlockedActivity.class.getName(), next.getComponent().getClassName());
        Flow.start(next);
    }

    @Test
    public void unpaidUserGoesToSignUpPlans() throws Exception {
        StartRoute.returningUser();
        LoginActivity screen = (LoginActivity) StartRoute.from(LoginActivity.class);
        screen.login_button.performClick();
        Intent next = Flow.settle();
        assertEquals(ChoosePlanActivity.class.getName(), next.getComponent().getClassName());
        // An unpaid returning user is expected to reach the plans with SignUp true, the same extra
        // a new sign-up carries.
        assertTrue(next.getBooleanExtra("SignUp", false));
    }

    @Test
    public void loginWhileAnotherDeviceIsOnlineShowsMultipleLoginDialog() throws Exception {
        // With last_device naming another device and last_device_online true, login stays on
        // screen and the multiple-login dialog shows; the stored last_device_online is false
        // afterwards.
        StartRoute.returningUser("last_device", "other-device", "last_device_online", true);
        LoginActivity screen = (LoginActivity) StartRoute.from(LoginActivity.class);
        screen.login_button.performClick();
        assertNull(Flow.settle());
        assertTrue(UserSessionManager.activeDialog.isShowing());
        assertEquals(false, FirebaseFirestore.getInstance().collection("user").document(StartRoute.uid())
                .get().getResult().get("last_device_online"));
    }

    @Test
    public void welcomeShowsOfflineLayoutWithoutNetwork() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) StartRoute.from(WelcomeActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity broadcast below read as offline, and
        // Welcome is expected to swap to its offline layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.idle();
        assertEquals(View.VISIBLE, welcome.offline_layout.getVisibility());
        assertEquals(View.GONE, welcome.full_layout.getVisibility());
    }

    /** Verification as UnlockListsActivity opens it, for the signed-in user. */
    private static VerificationActivity verification() throws Exception {
        // Launch and settle let the start-up routing finish before verification opens; the sign-in
        // after them is not awaited.
        Flow.launch();
        Flow.settle();
        FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token()));
        VerificationActivity screen = (VerificationActivity) Flow.start(new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class));
        Flow.idle();
        return screen;
    }

    @Test
    public void verificationWithoutUserDocumentOffersRetryThenSupport() throws Exception {
        VerificationActivity screen = verification();
        // Without a user document the dialog offers retry, and after one more failing retry its
        // button becomes support.
        assertTrue(screen.dialog.isShowing());
        assertEquals(screen.getString(R.string.retry), String.valueOf(screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(screen.getString(R.string.support), String.valueOf(screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
    }

    @Test
    public void verificationSendsACanceledPlanToPlanExpired() throws Exception {
        // plan "sm" with a_status canceled and plan_first_buy true is expected to route to
        // ChoosePlanActivity with the extra keyed by the planExpired string resource set true.
        StartRoute.returningUser("plan_first_buy", true, "plan", "sm", "a_status", "canceled");
        verification();
        Intent next = Flow.settle();
        assertEquals(ChoosePlanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(RuntimeEnvironment.getApplication().getString(R.string.planExpired), false));
    }
}
