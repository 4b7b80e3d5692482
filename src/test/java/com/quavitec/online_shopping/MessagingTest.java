/*
 * Robolectric tests of MyFirebaseMessagingService. receive builds a message bundle with a title, a
 * body and an optional picture URL on the backend. deliver creates the service, passes the bundle
 * to onMessageReceived as a RemoteMessage, and returns the notification posted with id 0. The
 * tests read that notification's extras, channel and content intent: a message opens MainActivity,
 * a picture that loads becomes a big picture with the body as summary, one that fails leaves a
 * plain notification, and a bundle with only a picture still notifies.
 */
package com.quavitec.online_shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push message shows a notification, with the message's picture when it has one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * The notification that a message with picture shows, handed to the service as Firebase hands
     * it on.
     */
    public static Notification receive(String picture) throws Exception {
        Bundle message = new Bundle();
        // Title and body go under the gcm.n. keys, the form in which RemoteMessage carries a
        // notification part.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Sale");
        message.putString("gcm.n.body", "Half price today");
        // picture is a plain data entry holding a full backend URL; passing null leaves it out.
        if (picture != null) {
            message.putString("picture", AppHost.backend() + picture);
        }
        return deliver(message);
    }

    public static Notification deliver(Bundle message) {
        // Built through Robolectric, so the service is created with its context before it handles
        // the message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0, so each test sees only what the service posted
        // under that id.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheHomeList() throws Exception {
        // Without a picture, the title and body come from the message, the channel is
        // notification_channel_id, and the tap intent targets MainActivity.
        Notification notification = receive(null);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AppHost.context().getString(R.string.notification_channel_id), notification.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aPictureShowsBigAndAFailingOneLeavesThePlainNotification() throws Exception {
        // A loadable picture becomes the big picture with the body as summary text, and the tap
        // intent carries the picture URL.
        Notification notification = receive("picture.png");
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
        assertEquals(AppHost.backend() + "picture.png", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("picture"));

        // missing.png fails to load, yet the notification still shows its title without a picture.
        Notification plain = receive("missing.png");
        assertEquals("Sale", plain.extras.getString(Notification.EXTRA_TITLE));
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aMessageWithDataOnlyStillShowsANotification() throws Exception {
        // With no gcm.n. keys at all, the picture entry alone still produces a notification that
        // opens MainActivity.
        Bundle message = new Bundle();
        message.putString("picture", AppHost.backend() + "picture.png");
        Notification notification = deliver(message);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
