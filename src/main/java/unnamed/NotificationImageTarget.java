/*
 * Glide calls this target when a notification image finishes loading, or when the load fails.
 * Either way it builds and posts the notification through one method, post. A loaded bitmap makes
 * a picture notification. A null bitmap makes a text notification with the app icon as its large
 * icon. Channel, sound, vibration, priority and notification id are the same in both cases.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvalin.adboost.R;

/**
 * Glide target for a notification message with an image: once the image is loaded it is kept in
 * the holder and the notification is posted with it as the large icon and the expanded picture.
 * If the image can't be loaded the notification is posted as text, as one without an image is.
 * Like the messaging service's text notification it has no tap action.
 */
public class NotificationImageTarget extends CustomTarget<Bitmap> {
    /**
     * A one-element array shared with the caller, which gets the loaded bitmap in slot 0.
     */
    public final Bitmap[] holder;
    public final Context context;
    public final RemoteMessage.Notification notification;

    public NotificationImageTarget(Bitmap[] holder, Context context, RemoteMessage.Notification notification) {
        this.holder = holder;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap goes into the holder before posting, so the caller has it even if posting
        // fails.
        holder[0] = resource;
        post(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Passing null makes post use the text layout.
        post(null);
    }

    /**
     * Nothing is undone on clear; the bitmap stays in the holder.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public final void post(Bitmap image) {
        // The sound URI is built from the package name and the raw resource id, so it points at
        // the app's bundled sound.
        Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
        // Falls back to channel "1" when the message names no channel; the same id is set on the
        // builder again below.
        String channelId = notification.getChannelId() != null ? notification.getChannelId() : "1";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.rocketicon);
        builder.setContentTitle(notification.getTitle());
        builder.setContentText(notification.getBody());
        if (image != null) {
            builder.setLargeIcon(image);
            // bigLargeIcon(null) hides the large icon in the expanded view, so the image isn't
            // shown twice.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null));
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()));
        }
        builder.setChannelId(channelId);
        builder.setVibrate(new long[]{400, 200, 400});
        builder.setSound(defaultSound);
        builder.setAutoCancel(true);
        // In NotificationCompat, 1 is PRIORITY_HIGH.
        builder.setPriority(1);
        // The id is always 1, so each new notification replaces the previous one posted by this
        // code.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
