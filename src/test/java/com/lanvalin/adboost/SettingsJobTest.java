/*
 * Drives a paid user's settings tab end to end under Robolectric with a paused main looper, so
 * each click is followed by Flow.idle or another Flow call before its result is checked. The test
 * writes a birthday into the user document, opens Main, selects the settings tab, then follows
 * each settings button and checks a snackbar, the next started intent or the screen opened through
 * Flow. It ends with a confirmed logout that leads to Welcome and clears the Firebase user.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.MainTabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.AboutActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Activities.TutorialActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;
import com.lanvalin.adboost.Fragments.SettingsFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookTestUser;
import unnamed.Prefs;
import unnamed.UserSessionManager;

/**
 * A paid user from the program's start works the settings tab: profile, About, tutorial,
 * subscription, swap, unlock, support, logout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobTest {

    @Test
    public void paidUserWorksTheSettingsTab() throws Exception {
        String uid = paidUser(FacebookTestUser.email());
        // The birthday (zero-based month) is today, 36 years ago.
        Calendar today = Calendar.getInstance();
        // The stored value is year-month-day with the month exactly as Calendar reports it, so for
        // a current year Y it starts with Y minus 36; since the day is today, the age shown below
        // must be 36, not 35.
        FirebaseFirestore.getInstance().collection("user").document(uid).update("bdayN",
                (today.get(Calendar.YEAR) - 36) + "-" + today.get(Calendar.MONTH) + "-" + today.get(Calendar.DAY_OF_MONTH));
        MainActivity main = openMain();
        Flow.idle();
        main.bottom_navigation.setSelectedItemId(R.id.nav_settings);
        Flow.idle();
        Flow.save(main, "settings-01");
        SettingsFragment settings = main.settingsFragment;
        assertEquals(FacebookTestUser.name(), settings.name.getText().toString());
        // The leading number of this line is the age worked out from bdayN, which is why the
        // birthday is set before Main opens.
        assertEquals("36, Designer, Acme", settings.designation_company.getText().toString());

        // No list over the plan's limit: nothing to unlock.
        click(settings.unlock_list_button);
        assertTrue(snackbars(main).contains("All the lists are already unlocked"));

        // About: a link and the tutorial.
        click(settings.about_button);
        AboutActivity about = (AboutActivity) Flow.next();
        click(about.website_layout);
        assertEquals(Uri.parse("https://app.example/"), shadowOf(about).getNextStartedActivity().getData());
        click(about.tutorial_layout);
        TutorialActivity tutorial = (TutorialActivity) Flow.next();
        // The completion flag is already true right after the tutorial opens, before get_started
        // is pressed.
        assertTrue(Prefs.getBoolean(tutorial, "isTutorialCompleted"));
        click(tutorial.get_started_button);
        assertTrue(tutorial.isFinishing());
        about.finish();
        Flow.back(main, about, false);

        click(settings.subscription_button);
        // Each getNextStartedActivity call removes the intent it returns, so this check and the
        // next one each see only the screen their own click started.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(settings.swap_ad_acc_button);
        assertEquals(SwapAdAccountsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(settings.support_button);
        // With the looper paused, the email intent reaches the queue only after posted work runs,
        // so the test idles before reading it.
        Flow.idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Need Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no signing secret stored (its fetch failed), the email still opens.
        UserSessionManager.currentUser.setJwtSk(null);
        click(settings.support_button);
        Flow.idle();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());

        click(settings.logout_button);
        // The logout click only shows a confirmation dialog; sign-out happens when its positive
        // button is pressed.
        click(settings.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent welcome = Flow.settle();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
