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
import unnamed.BigTextStyle;
import unnamed.ContextProvider;
import unnamed.DataImageTarget;
import unnamed.DataMap;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.NotificationBuilder;
import unnamed.NotificationImageTarget;
import unnamed.NotificationSender;
import unnamed.PrefsHelper;
import unnamed.RemoteMessage;
import unnamed.TokenSaveListener;
import unnamed.UserSessionManager;

/**
 * Handles incoming FCM messages. The data payload and the notification payload are handled
 * independently, so a message carrying both can post twice. Every post uses notification ID 1, so
 * a later post replaces whichever one is still showing.
 */
public class FirebaseCloudMessagingService extends FirebaseMessagingService {

    public String LOG_TAG = "FCM";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(LOG_TAG, "From: " + remoteMessage.m.getString("from"));

        // Build the data payload once from the bundle, skipping reserved keys.
        if (remoteMessage.n == null) {

            Bundle bundle = remoteMessage.m;
            DataMap<String, String> map = new DataMap<>();
            for (String key : bundle.keySet()) {

                Object value = bundle.get(key);
                if (value instanceof String) {

                    String stringValue = (String) value;
                    // Only String values are kept. Keys starting with "google." or "gcm.", plus
                    // from, message_type and collapse_key, are left out, so the checks below see
                    // only app-defined keys.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {

                        map.put(key, stringValue);
                    }
                }
            }
            // Storing the map back on the message means the loop only runs while that field is
            // still null.
            remoteMessage.n = map;
        }
        // Never null here: it was either already set or was just built above.
        Map<String, String> data = remoteMessage.n;

        // Check if message contains a data payload.
        if (data.size() > 0) {

            Log.e(LOG_TAG, "Message data payload: " + data);

            // parseBoolean is true only for "true" in any letter case. Any other value, or a
            // missing key, falls through to showing a notification. A logout posts nothing.
            if (data.containsKey("force_logout") && Boolean.parseBoolean(data.get("force_logout"))) {

                UserSessionManager.logout(null, 3);
            } else {

                Context context = getApplicationContext();

                // On this branch nothing is posted directly; the work is handed to DataImageTarget
                // with the whole payload.
                if (data.containsKey("imageUrl")) {

                    final Bitmap[] placeHolder_bitmap = {null};

                    ImageRequestBuilder request = ImageLoader.with(ContextProvider.getContext()).asBitmap();
                    request.model = data.get("imageUrl");
                    request.isModelSet = true;
                    request.into(new DataImageTarget(placeHolder_bitmap, context, data));
                } else {

                    Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
                    // Falls back to channel "1" when the payload names none. The same id goes to
                    // both the constructor and channelId.
                    final String channel_id = data.containsKey("android_channel_id") ? data.get("android_channel_id") : "1";

                    NotificationBuilder notificationBuilder = new NotificationBuilder(context, channel_id);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
                    notificationBuilder.notification.icon = R.mipmap.rocketicon;
                    notificationBuilder.setContentTitle(data.get("title"));
                    notificationBuilder.setContentText(data.get("body"));
                    BigTextStyle bigTextStyle = new BigTextStyle();
                    bigTextStyle.bigText(data.get("body"));
                    notificationBuilder.setStyle(bigTextStyle);
                    notificationBuilder.channelId = channel_id;
                    // Platform vibrate pattern in milliseconds, starting with a delay: wait 400,
                    // buzz 200, wait 400.
                    notificationBuilder.notification.vibrate = new long[]{400, 200, 400};
                    notificationBuilder.setSound(defaultSound);
                    notificationBuilder.setAutoCancel(true);
                    // 1 is the platform's high priority level.
                    notificationBuilder.priority = 1;
                    int requestCode = 100;
                    // Without a "url" key no tap action is attached.
                    if (data.containsKey("url")) {

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse((data.get("url"))));
                        // The request code is fixed at 100, so FLAG_CANCEL_CURRENT cancels the
                        // intent held by an earlier url notification. FLAG_IMMUTABLE is required
                        // on Android 12 and later.
                        notificationBuilder.contentIntent = PendingIntent.getActivity(context, requestCode, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    NotificationSender notificationHandler = new NotificationSender(context);
                    // Fixed ID: each message replaces the previous notification rather than
                    // stacking.
                    notificationHandler.notify(1 /*ID of notification*/, notificationBuilder.build());
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Log.e(LOG_TAG, "Message Notification Title: " + notification.a);
            Log.e(LOG_TAG, "Message Notification Body: " + notification.b);
            Log.e(LOG_TAG, "Message Notification Channel Id: " + notification.e);
            Log.e(LOG_TAG, "Message Notification Image URL: " + notification.getImageUrl());
            Log.e(LOG_TAG, "Message Notification Click Action: " + notification.d);

            Context context = getApplicationContext();

            // As in the data branch, posting is handed to the image target once a URL is present.
            if (notification.getImageUrl() != null) {

                final Bitmap[] placeHolder_bitmap = {null};

                ImageRequestBuilder request = ImageLoader.with(ContextProvider.getContext()).asBitmap();
                request.model = notification.getImageUrl();
                request.isModelSet = true;
                request.into(new NotificationImageTarget(placeHolder_bitmap, context, notification));
            } else {

                Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
                // Same "1" fallback as the data branch. This branch never attaches a tap action.
                final String channel_id = notification.e != null ? notification.e : "1";

                NotificationBuilder notificationBuilder = new NotificationBuilder(context, channel_id);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
                notificationBuilder.notification.icon = R.mipmap.rocketicon;
                notificationBuilder.setContentTitle(notification.a);
                notificationBuilder.setContentText(notification.b);
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText(notification.b);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.channelId = channel_id;
                notificationBuilder.notification.vibrate = new long[]{400, 200, 400};
                notificationBuilder.setSound(defaultSound);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.priority = 1;
                NotificationSender notificationHandler = new NotificationSender(context);
                notificationHandler.notify(1 /*ID of notification*/, notificationBuilder.build());
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.e(LOG_TAG, "New token received");

        try {

            AdAccountSaver adAccountSaver = new AdAccountSaver();
            if (adAccountSaver.userId == null || adAccountSaver.userId.isEmpty()) {

                PrefsHelper.putString(this.getApplicationContext(), "fcm_token", s);
                PrefsHelper.putBoolean(this.getApplicationContext(), "fcm_token_updated", false);
            } else {

               adAccountSaver.updateField("fcm_token", s, new TokenSaveListener(this, s));
            }
        } catch (Exception e) {

            e.printStackTrace();
            PrefsHelper.putString(this.getApplicationContext(), "fcm_token", s);
            PrefsHelper.putBoolean(this.getApplicationContext(), "fcm_token_updated", false);
        }
    }
}
