/*
 * Walks a first-run user from Welcome to the sign-up plans screen and checks the user document
 * that results. An FCM token is stored in preferences first. The onboarding pages are tapped
 * through until a new screen appears, and the form is filled with a birthday from the date picker
 * plus company and designation, then submitted. Flow.settle returns the plans intent, and the
 * document read back must carry the form values while isFirstRun has been turned off.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.Activities.OnboardingActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdAccountStore;
import unnamed.FacebookTestUser;
import unnamed.PrefsHelper;

/**
 * A new user: Welcome, the onboarding pages, the sign-up form, Facebook and Firebase sign-in, and
 * the new user document, ending on the sign-up plans screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpFlowTest {

    @Test
    public void newUserSignsUpAndGetsAUserDocument() throws Exception {
        // A first run: the splash screen routes to Welcome.
        WelcomeActivity screen = (WelcomeActivity) StartRoute.from(WelcomeActivity.class);
        // The token FCM gave this device, as FirebaseCloudMessagingService.onNewToken stores it.
        PrefsHelper.putString(screen, "fcm_token", "local-fcm-token");
        Flow.idle();
        Flow.save(screen, "signup-1-welcome");
        screen.signup_button.performClick();

        Activity next = Flow.next();
        assertTrue(String.valueOf(next), next instanceof OnboardingActivity);
        Flow.idle();
        FragmentActivity onboarding = (FragmentActivity) next;
        Flow.save(onboarding, "signup-2-onb1");
        // Onb1 .. Onb7, each page's next button.
        Activity form = null;
        // The loop ends as soon as Flow.next returns a screen, or after seven pages. Each pass
        // expects the fragment in frame_layout to be named Onb plus the page number, so the third
        // pass expects Onb3.
        for (int page = 1; page <= 7 && form == null; page++) {
            Fragment shown = onboarding.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            assertNotNull("onboarding page " + page, shown);
            assertEquals("Onb" + page, shown.getClass().getSimpleName());
            shown.getView().findViewById(R.id.next_button).performClick();
            Flow.idle();
            form = Flow.next();
        }
        assertTrue(String.valueOf(form), form instanceof CreateAccountActivity);
        CreateAccountActivity create = (CreateAccountActivity) form;

        create.bday_frame.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January, stored as "01" in the bday
        // checked below.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        create.company_edit_text.setText("Acme");
        create.designation_edit_text.setText("Marketer");
        Flow.save(create, "signup-3-form");
        create.signup_button.performClick();

        // Submitting signs in with Facebook and Firebase and writes the document; settle returns
        // the plans intent that ends the flow.
        Intent plans = Flow.settle();
        assertEquals(ChoosePlanActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.getBooleanExtra("SignUp", false));

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // get().getResult() yields an AdAccountStore here, read through exists and get.
        AdAccountStore user = FirebaseFirestore.getInstance().collection("user").document(uid).get().getResult();
        assertTrue(user.exists());
        assertEquals(FacebookTestUser.id(), user.get("fb_user_id"));
        assertEquals("1990-01-05", String.valueOf(user.get("bday")));
        assertEquals("Acme", user.get("company"));
        assertEquals("Marketer", user.get("designation"));
        // A new user starts unpaid, matching the SignUp extra on the plans intent.
        assertEquals("off", user.get("a_status"));
        // Onb7 marks the first run done, so the next start opens login.
        assertEquals(false, PrefsHelper.getBoolean(create, "isFirstRun"));
    }
}
