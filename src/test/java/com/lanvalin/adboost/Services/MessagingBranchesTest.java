/*
 * Checks single branches of FirebaseCloudMessagingService. Before each test the program is
 * launched, any user is signed out, and a fresh service instance is built. data turns key/value
 * pairs into a RemoteMessage. Results are read from the shadow NotificationManager, a local
 * broadcast receiver, FirebaseAuth's current user and PrefsHelper preferences. Tests that need a
 * user call signIn themselves, since setup leaves none.
 */
package com.lanvalin.adboost.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvalin.adboost.Flow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.PrefsHelper;

/** The branches the messaging job rests on: forced logout, the tap action, and where a token goes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagingBranchesTest {
    private Context app;
    private NotificationManager manager;
    private FirebaseCloudMessagingService service;

    @Before
    public void start() {
        Flow.launch();
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        // Signing out after launch means every test starts with no current user, whatever an
        // earlier test left.
        FirebaseAuth.getInstance().signOut();
        service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
    }

    /**
     * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
     * because i + 1 is read past the end. For example, data("title", "Bye") yields a bundle with
     * one string entry.
     */
    private static RemoteMessage data(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private String signIn() {
        // getResult is read at once, and the uid of the signed-in Firebase user is returned.
        return FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token())).getResult().getUid();
    }

    @Test
    public void forcedLogoutSignsOutAndPostsNothing() throws Exception {
        signIn();
        List<Intent> heard = new ArrayList<>();
        // The receiver is registered with LocalBroadcastManager, so only in-process local
        // broadcasts for force_logout are recorded.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("force_logout"));
        // force_logout "TRUE" is expected to sign the user out and send exactly one local
        // broadcast, with no notification posted despite the title.
        service.onMessageReceived(data("force_logout", "TRUE", "title", "Bye"));
        Flow.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(1, heard.size());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void onlyADataMessageWithAUrlOpensItOnTap() throws Exception {
        // A data message carrying a url is posted as notification id 1 with a content intent for
        // the tap.
        service.onMessageReceived(data("title", "Offer", "body", "50% off", "url", "https://example.com/offer"));
        Flow.idle();
        assertNotNull(shadowOf(manager).getNotification(1).contentIntent);
        Bundle notice = new Bundle();
        notice.putString("gcm.n.e", "1");
        notice.putString("gcm.n.title", "Hello");
        notice.putString("gcm.n.android_channel_id", "2");
        // The gcm.n keys make this a notification-payload message that names channel "2". It
        // replaces notification 1 (same id) and carries no content intent, so tapping it opens
        // nothing.
        service.onMessageReceived(new RemoteMessage(notice));
        Flow.idle();
        assertNull(shadowOf(manager).getNotification(1).contentIntent);
        assertEquals("2", shadowOf(manager).getNotification(1).getChannelId());
    }

    @Test
    public void tokenWithoutUserIsKeptOnTheDeviceForLater() throws Exception {
        // With no signed-in user the token is kept only in preferences, and fcm_token_updated
        // stays false.
        service.onNewToken("token-a");
        Flow.idle();
        assertEquals("token-a", PrefsHelper.getString(app, "fcm_token"));
        assertFalse(PrefsHelper.getBoolean(app, "fcm_token_updated"));
    }

    @Test
    public void tokenThatCannotBeSavedIsMarkedNotUpdated() throws Exception {
        String uid = signIn();
        // The user is signed in, but the document is deleted, so the token cannot be written to
        // it.
        FirebaseFirestore.getInstance().collection("user").document(uid).delete();
        // The flag is set true first, so reading false afterwards shows the failed save reset it.
        PrefsHelper.putBoolean(app, "fcm_token_updated", true);
        service.onNewToken("token-b");
        Flow.idle();
        assertEquals("token-b", PrefsHelper.getString(app, "fcm_token"));
        assertFalse(PrefsHelper.getBoolean(app, "fcm_token_updated"));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
    }
}
