/*
 * Built with a one-slot Bitmap array shared with its caller, the context and the message's data
 * map. Glide calls onResourceReady or onLoadFailed, and both end in post, which builds and shows
 * the notification. post reads only the data map and the bitmap it is given, so the two paths
 * differ only in large icon and style.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvalin.adboost.R;

import java.util.Map;

/**
 * Glide target for a data message that names an "imageUrl": once the image is loaded it is kept in
 * the holder and the message is posted with it as the large icon and the expanded picture. If the
 * image can't be loaded the message is posted as text, as a message without an image is. Title,
 * body, channel ("1" when none is named), sound, vibration, priority and the "url" tap action are
 * those of the messaging service's text notification.
 */
public class DataImageTarget extends CustomTarget<Bitmap> {
    /**
     * Filled at index 0 on success so the caller can reach the loaded bitmap; the array must have
     * at least one slot.
     */
    public final Bitmap[] holder;
    public final Context context;
    public final Map<String, String> data;

    public DataImageTarget(Bitmap[] holder, Context context, Map<String, String> data) {
        this.holder = holder;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Stored before posting, so the holder is filled even if posting throws.
        holder[0] = resource;
        post(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        post(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public final void post(Bitmap image) {
        Uri defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adboost);
        String channelId = data.containsKey("android_channel_id") ? data.get("android_channel_id") : "1";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.rocketicon);
        builder.setContentTitle(data.get("title"));
        builder.setContentText(data.get("body"));
        if (image != null) {
            builder.setLargeIcon(image);
            // bigLargeIcon(null) hides the large icon while the notification is expanded, so the
            // image is not shown twice.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null));
        } else {
            // Without an image, the app icon stands in as the large icon and the expanded view
            // shows the full body text.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.rocketicon));
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("body")));
        }
        builder.setChannelId(channelId);
        // Pattern in milliseconds: wait 400, vibrate 200, then pause 400.
        builder.setVibrate(new long[]{400, 200, 400});
        builder.setSound(defaultSound);
        builder.setAutoCancel(true);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH, which is used before Android 8; from
        // then on the channel's importance decides.
        builder.setPriority(1);
        if (data.containsKey("url")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("url")));
            // FLAG_CANCEL_CURRENT with the fixed request code 100 drops any earlier matching
            // PendingIntent, so a tap opens this message's url; FLAG_IMMUTABLE is required from
            // Android 12.
            builder.setContentIntent(PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The id is always 1, so each message replaces the notification posted before it.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
