package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.lanvalin.adboost.Activities.BlockedActivity;
import com.lanvalin.adboost.Activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.UserSessionManager;

/** A blocked user's appeal: the support button opens an email with the signed device token. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlockedAppealTest {

    @Test
    public void supportButtonOpensAppealEmail() throws Exception {
        StartRoute.returningUser("user_blocked", true);
        LoginActivity login = (LoginActivity) StartRoute.from(LoginActivity.class);
        // FirebaseInitProvider (manifest) started the default app from the google-services values.
        assertEquals("adboost-local", FirebaseApp.getInstance().getOptions().getProjectId());
        login.login_button.performClick();
        BlockedActivity blocked = (BlockedActivity) Flow.next();
        blocked.support_button.performClick();
        // No FCM token held in this session: FirebaseInstanceId fetches one (offline it fails,
        // and the token is signed without it).
        Intent mail = Flow.settle();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", String.valueOf(mail.getData()));
        assertTrue(String.valueOf(mail.getCharSequenceExtra(Intent.EXTRA_TEXT)).contains("DO NOT EDIT."));
        assertNull(UserSessionManager.sessionUserLocale);
    }
}
