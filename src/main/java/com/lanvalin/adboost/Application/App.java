/*
 * At startup on newer platforms, registers two notification channels that differ only in id, name
 * and description. Both share one custom sound from the app's raw resources and the same
 * importance level.
 */
package com.lanvalin.adboost.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.lanvalin.adboost.R;

import unnamed.AppUiHelpers;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        // Notification channels exist only from API 26, so older versions skip this block
        // entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
            AudioAttributes attributes = (new AudioAttributes.Builder()).setUsage(5).build();
            // This builds an android.resource URI from the package name and the numeric id of the
            // raw sound resource.
            Uri soundUri = Uri.parse(AppUiHelpers.newBuilderWith("android.resource://").append(context.getPackageName()).append("/").append(R.raw.adboost).toString());
            NotificationChannel adboostChannel = new NotificationChannel("1", "Default Channel", 4);
            adboostChannel.setDescription("Default Notification Channel for Adboost App");
            adboostChannel.setSound(soundUri, attributes);
            // Creating a channel that already exists does not reset its sound or importance, so
            // running this on every start leaves the user's changes alone.
            mNotificationManager.createNotificationChannel(adboostChannel);
            NotificationChannel subscriptionChannel = new NotificationChannel("2", "Subscription Channel", 4);
            subscriptionChannel.setDescription("Subscription Notification Channel for Adboost App");

            subscriptionChannel.setSound(soundUri, attributes);
            mNotificationManager.createNotificationChannel(subscriptionChannel);
        }
    }
}
