/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity. Title and body come from the message's notification part. An optional "picture"
 * entry in its data is passed to MainActivity as an extra and, when non-empty, downloaded on the
 * calling thread and shown as a big picture. On Android 8 and later the channel is created before
 * posting, and token refreshes are ignored.
 */
package com.quavitec.online_shopping.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Number shown on the notification. It lives in this service object only, so it starts again
     * at 0 whenever a new instance is created.
     */
    public int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification fcmNotification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        Bundle bundle = new Bundle();
        // data.get returns null when the key is absent, and the bundle then stores that null.
        bundle.putString("picture", data.get("picture"));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);
        // With request code 0 and FLAG_UPDATE_CURRENT every message reuses one PendingIntent and
        // overwrites its picture extra. FLAG_IMMUTABLE stops the receiver from filling in or
        // changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        /**
         * Notification Builder is build here
         */
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        // A data-only message has no notification part, and shows without a title and text.
        notificationBuilder.setContentTitle(fcmNotification != null ? fcmNotification.getTitle() : null);
        notificationBuilder.setContentText(fcmNotification != null ? fcmNotification.getBody() : null);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentInfo("Hello");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Context.getColor(int) exists on API 23 and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationBuilder.setColor(getColor(R.color.colorAccent));
        }
        notificationBuilder.setLights(Color.RED, 1000, 300); //red color with n milliseconds between on and off
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        // Pre-increment, so the first message in this instance shows 1 and the second 2.
        notificationBuilder.setNumber(notificationId+=1);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        try {
            String picture = data.get("picture");
            // An absent or empty picture skips the download and keeps the plain style.
            if (picture != null && !"".equals(picture)) {
                // MalformedURLException is an IOException, so a bad URL is caught below like a
                // failed download, and the notification still posts without the picture.
                URL url = new URL(picture);
                Bitmap bitmap;
                // try-with-resources closes the stream even if decoding throws.
                try (InputStream in = url.openConnection().getInputStream()) {
                    // decodeStream returns null for data it cannot decode, and bigPicture then
                    // gets that null.
                    bitmap = BitmapFactory.decodeStream(in);
                }
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                bigPictureStyle.setSummaryText(fcmNotification != null ? fcmNotification.getBody() : null);
                notificationBuilder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs on every message.
            // The existing channel keeps settings such as importance.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one shown before instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {}

}
