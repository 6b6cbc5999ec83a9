/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and forwards new
 * registration tokens. onMessageReceived handles the data payload and the notification payload
 * separately, so a message carrying both goes through both paths. Each path either hands an image
 * URL to Glide with a target object, or builds a notification itself with the app's sound, icon
 * and vibration and posts it under ID 1. onNewToken either sends the token through AdAccountSaver
 * or stores it in preferences, and falls back to preferences on any exception.
 */
package com.lanvalin.adboost.Services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.lanvalin.adboost.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import unnamed.AdAccountSaver;
import com.facebook.FacebookSdk;
import unnamed.DataImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationImageTarget;
import androidx.core.app.NotificationManagerCompat;
import unnamed.PrefsHelper;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.TokenSaveListener;
import unnamed.UserSessionManager;

public class FirebaseCloudMessagingService extends FirebaseMessagingService {

    /**
     * Tag for every log line in this class; all of them are written at error level.
     */
    public String LOG_TAG = "FCM";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(LOG_TAG, "From: " + remoteMessage.getFrom());

        // The data payload without the reserved keys; never null.
        Map<String, String> data = remoteMessage.getData();

        // Check if message contains a data payload.
        if (data.size() > 0) {

            Log.e(LOG_TAG, "Message data payload: " + data);

            // Boolean.parseBoolean is true only for "true", in any letter case, so values such as
            // "1" or "yes" fall to the else branch and build a notification. A logout message
            // never shows a notification from its data payload.
            if (data.containsKey("force_logout") && Boolean.parseBoolean(data.get("force_logout"))) {

                UserSessionManager.logout(null, 3);
            } else {

                Context context = getApplicationContext();

                if (data.containsKey("imageUrl")) {

                    // One-element array passed to the target along with the context and the full
                    // payload; it starts out holding null.
                    final Bitmap[] placeHolder_bitmap = {null};

                    // Glide is bound to the Facebook SDK's application context rather than to this
                    // service. The load runs asynchronously and nothing is posted from this method
                    // on this path, so any notification for an image message comes from
                    // DataImageTarget.
                    RequestBuilder<Bitmap> request = Glide.with(FacebookSdk.getApplicationContext()).asBitmap();
                    request.load(data.get("imageUrl"));
                    request.into(new DataImageTarget(placeHolder_bitmap, context, data));
                } else {

                    // The custom sound is the raw resource, addressed by an android.resource URI
                    // built from the package name and the resource ID.
                    Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
                    // The channel falls back to "1" when the payload names none. On API 26 and
                    // above a notification posted to a channel that does not exist is not shown.
                    final String channel_id = data.containsKey("android_channel_id") ? data.get("android_channel_id") : "1";

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel_id);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
                    notificationBuilder.setSmallIcon(R.mipmap.rocketicon);
                    notificationBuilder.setContentTitle(data.get("title"));
                    notificationBuilder.setContentText(data.get("body"));
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(data.get("body"));
                    notificationBuilder.setStyle(bigTextStyle);
                    notificationBuilder.setChannelId(channel_id);
                    // The pattern means wait 400 ms, vibrate 200 ms, pause 400 ms. On
                    // channel-based systems the channel's own sound, vibration and importance take
                    // precedence over these builder values.
                    notificationBuilder.setVibrate(new long[]{400, 200, 400});
                    notificationBuilder.setSound(defaultSound);
                    notificationBuilder.setAutoCancel(true);
                    // 1 is NotificationCompat.PRIORITY_HIGH.
                    notificationBuilder.setPriority(1);
                    // With a fixed request code and FLAG_CANCEL_CURRENT, each new url notification
                    // cancels the previous PendingIntent. FLAG_IMMUTABLE satisfies the mutability
                    // flag that API 31 and above require.
                    int requestCode = 100;
                    if (data.containsKey("url")) {

                        // Uri.parse does not validate, so whatever string the sender puts in url
                        // becomes the view target.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse((data.get("url"))));
                        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, requestCode, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    }
                    NotificationManagerCompat notificationHandler = NotificationManagerCompat.from(context);
                    // A fixed ID of 1 makes each new notification replace the one shown before
                    // instead of stacking. This includes one posted by the data branch of the same
                    // message.
                    notificationHandler.notify(1 /*ID of notification*/, notificationBuilder.build());
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Log.e(LOG_TAG, "Message Notification Title: " + notification.getTitle());
            Log.e(LOG_TAG, "Message Notification Body: " + notification.getBody());
            Log.e(LOG_TAG, "Message Notification Channel Id: " + notification.getChannelId());
            Log.e(LOG_TAG, "Message Notification Image URL: " + notification.getImageUrl());
            Log.e(LOG_TAG, "Message Notification Click Action: " + notification.getClickAction());

            Context context = getApplicationContext();

            // Mirrors the data path but reads from RemoteMessage.Notification, and never attaches
            // a tap intent.
            if (notification.getImageUrl() != null) {

                final Bitmap[] placeHolder_bitmap = {null};

                RequestBuilder<Bitmap> request = Glide.with(FacebookSdk.getApplicationContext()).asBitmap();
                request.load(notification.getImageUrl());
                request.into(new NotificationImageTarget(placeHolder_bitmap, context, notification));
            } else {

                Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
                // getChannelId is null when the sender set no channel, which gives the same "1"
                // fallback.
                final String channel_id = notification.getChannelId() != null ? notification.getChannelId() : "1";

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel_id);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
                notificationBuilder.setSmallIcon(R.mipmap.rocketicon);
                notificationBuilder.setContentTitle(notification.getTitle());
                notificationBuilder.setContentText(notification.getBody());
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(notification.getBody());
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setChannelId(channel_id);
                notificationBuilder.setVibrate(new long[]{400, 200, 400});
                notificationBuilder.setSound(defaultSound);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setPriority(1);
                NotificationManagerCompat notificationHandler = NotificationManagerCompat.from(context);
                notificationHandler.notify(1 /*ID of notification*/, notificationBuilder.build());
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        // Logs only that a token arrived, not its value.
        Log.e(LOG_TAG, "New token received");

        try {

            AdAccountSaver adAccountSaver = new AdAccountSaver();
            // A null or empty userId stores the token in preferences with fcm_token_updated set to
            // false, instead of calling updateField.
            if (adAccountSaver.userId == null || adAccountSaver.userId.isEmpty()) {

                PrefsHelper.putString(this.getApplicationContext(), "fcm_token", s);
                PrefsHelper.putBoolean(this.getApplicationContext(), "fcm_token_updated", false);
            } else {

               // TokenSaveListener gets the service and the token, so it can act on the outcome of
               // the update.
               adAccountSaver.updateField("fcm_token", s, new TokenSaveListener(this, s));
            }
        } catch (Exception e) {

            // Any exception, including one from constructing AdAccountSaver, leads to the same
            // local storage as the no-user case.
            e.printStackTrace();
            PrefsHelper.putString(this.getApplicationContext(), "fcm_token", s);
            PrefsHelper.putBoolean(this.getApplicationContext(), "fcm_token_updated", false);
        }
    }
}
