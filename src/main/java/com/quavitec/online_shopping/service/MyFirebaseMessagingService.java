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

import c.f.a;
import c.i.e.g_2;
import c.i.e.i_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.R;

import d.f.c.q.p;
import d.f.c.q.q;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * Shows a notification for every incoming FCM message, with a big picture when the data carries a
 * non-empty "picture" URL.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public int notificationId = 0;

    @Override
    public void e(q remoteMessage) {
        // The notification part is built from the message bundle once and cached on the message
        // for later reads.
        if (remoteMessage.d_5 == null && p.l(remoteMessage.b)) {
            remoteMessage.d_5 = new q.b_2(new p(remoteMessage.b), null);
        }
        q.b_2 fcmNotification = remoteMessage.d_5;

        // Collect the custom data entries of the message, skipping the reserved keys
        if (remoteMessage.c == null) {
            Bundle messageBundle = remoteMessage.b;
            a<String, String> dataMap = new a<>();
            // Only String values are kept. The result is cached in remoteMessage.c, so the scan
            // runs once per message.
            for (String key : messageBundle.keySet()) {
                Object value = messageBundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            remoteMessage.c = dataMap;
        }
        Map<String, String> data = remoteMessage.c;
        Bundle bundle = new Bundle();
        // An absent "picture" entry is stored as null and still passed to MainActivity.
        bundle.putString("picture", data.get("picture"));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent. Its extras are overwritten by the latest message, so tapping any
        // notification opens with the newest picture.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        /**
         * Notification Builder is build here
         */
        i_2 notificationBuilder = null;
        // The builder is configured only on API 23 and later, where Context.getColor(int) exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            notificationBuilder = new i_2(this, getString(R.string.notification_channel_id));
            notificationBuilder.e(fcmNotification.a);
            notificationBuilder.d(fcmNotification.b);
            notificationBuilder.c(true);
            notificationBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.f = pendingIntent;
            notificationBuilder.h = i_2.b("Hello");
            notificationBuilder.f(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            notificationBuilder.o = getColor(R.color.colorAccent);
            // The light is red, on for 1000 ms and off for 300 ms.
            notificationBuilder.g(0xFFFF0000, 1000, 300); //red color with n milliseconds between on and off
            notificationBuilder.v.defaults = Notification.DEFAULT_VIBRATE;
            notificationBuilder.i = notificationId+=1;
            notificationBuilder.v.icon = R.mipmap.ic_launcher;
        }
        try {
            String picture = data.get("picture");
            // A missing or empty URL gives a plain notification. An IOException while fetching is
            // printed, and the notification is shown without the picture.
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                g_2 bigPictureStyle = new g_2();
                bigPictureStyle.d = bitmap;
                bigPictureStyle.b = i_2.b(fcmNotification.b);
                bigPictureStyle.c = true;
                notificationBuilder.i(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0: each new notification replaces the one shown before.
        notificationManager.notify(0, notificationBuilder.a());
    }

    @Override
    public void g(String token) {}

}
