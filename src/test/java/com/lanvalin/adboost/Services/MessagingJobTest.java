/*
 * Runs the messaging flow in order on one device. After Flow.launch, channels "1" and "2" must
 * exist. A Firebase user and a one-field user document are created, then one service instance
 * receives a data message and a notification message, and each post is read back as notification
 * id 1. The token step comes last because it writes into the document created earlier.
 */
package com.lanvalin.adboost.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvalin.adboost.Flow;
import com.lanvalin.adboost.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.PrefsHelper;

/**
 * The messaging job from the program's start: App creates the channels, a signed-in user's device
 * gets a data message for the subscription channel and a notification message that names no
 * channel (it falls back to the default one), each with the app's sound (on API 26+ the channel's),
 * then a new token, which lands in the user's document.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagingJobTest {

    @Test
    public void messagesArePostedAndTokenIsSaved() throws Exception {
        Flow.launch();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("1"));
        assertNotNull(manager.getNotificationChannel("2"));

        String uid = FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token())).getResult().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("name", FacebookTestUser.name());
        // The document holds only a name; onNewToken later adds fcm_token to it.
        FirebaseFirestore.getInstance().collection("user").document(uid).set(user);

        FirebaseCloudMessagingService service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        // The expected sound is an android.resource URI built from the package name and the raw
        // resource id, the form the channel's getSound reports.
        String sound = "android.resource://" + app.getPackageName() + "/" + R.raw.adboost;

        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("title", "Renewal");
        data.putString("body", "Your plan renews tomorrow");
        // The data message names channel "2" itself.
        data.putString("android_channel_id", "2");
        // force_logout "no" must not sign the user out, which the check after both messages
        // confirms.
        data.putString("force_logout", "no");
        service.onMessageReceived(new RemoteMessage(data));
        Flow.idle();
        Notification first = shadowOf(manager).getNotification(1);
        assertEquals("2", first.getChannelId());
        assertEquals("Renewal", first.extras.getString(Notification.EXTRA_TITLE));
        // The sound is read from the channel the notification was posted on, not from the
        // notification.
        assertEquals(sound, String.valueOf(manager.getNotificationChannel(first.getChannelId()).getSound()));

        Bundle notice = new Bundle();
        notice.putString("from", "sender");
        // This notification-payload message names no channel and is expected on channel "1".
        notice.putString("gcm.n.e", "1");
        notice.putString("gcm.n.title", "New feature");
        notice.putString("gcm.n.body", "Split tests are here");
        service.onMessageReceived(new RemoteMessage(notice));
        Flow.idle();
        Notification second = shadowOf(manager).getNotification(1);
        assertEquals("1", second.getChannelId());
        assertEquals("Split tests are here", second.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(sound, String.valueOf(manager.getNotificationChannel(second.getChannelId()).getSound()));
        // size 1 shows the second post replaced the first under the shared id 1.
        assertEquals(1, shadowOf(manager).size());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);

        service.onNewToken("token-2");
        Flow.idle();
        // The token is read back from the user document, and fcm_token_updated true confirms the
        // save; the branch test with a deleted document expects false.
        assertEquals("token-2", FirebaseFirestore.getInstance().collection("user").document(uid).get().getResult().get("fcm_token"));
        assertTrue(PrefsHelper.getBoolean(app, "fcm_token_updated"));
    }
}
