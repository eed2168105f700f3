/*
 * Drives MyFirebaseMessagingService.onMessageReceived with RemoteMessage objects built from
 * bundles, and reads the posted notifications through Robolectric's NotificationManager shadow.
 * After each case the test cancels all notifications, so each check sees only the notification
 * just posted. Host supplies the application and is stopped after the test.
 */
package ru.veltelor.lang2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;

/**
 * Messages the push service delivers: a notification payload and a complete data payload each
 * show a notification; a data payload missing a key shows none. (A new token's upload is in
 * FragmentLevelsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyFirebaseMessagingServiceTest {

    /**
     * Host is made per test instance; only its app is used here, to get the notification manager.
     */
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void notificationAndCompleteDataPayloadsShowNotificationIncompleteDataShowsNone() {
        // The service is built through Robolectric's lifecycle, so its onCreate has run before any
        // message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle notification = new Bundle();
        // The gcm.notification.* keys make this bundle a notification payload, which RemoteMessage
        // exposes through getNotification().
        notification.putString("gcm.notification.e", "1");
        notification.putString("gcm.notification.title", "New words");
        notification.putString("gcm.notification.body", "Level 1 has grown.");
        service.onMessageReceived(new RemoteMessage(notification));
        assertShown(manager, "New words", "Level 1 has grown.");
        // The posted notification must use the "lang2wb" channel and the app logo as its small
        // icon.
        assertEquals("lang2wb", shadowOf(manager).getAllNotifications().get(0).getChannelId());
        assertEquals(R.drawable.ic_logo, shadowOf(manager).getAllNotifications().get(0).getSmallIcon().getResId());
        manager.cancelAll();

        // A data payload: title, body, click_action and notification_id arrive as plain data keys.
        Bundle data = new Bundle();
        data.putString("title", "Tip of the week");
        data.putString("body", "happy - happiness");
        data.putString("click_action", "ru.veltelor.lang2.OPEN");
        data.putString("notification_id", "3");
        service.onMessageReceived(new RemoteMessage(data));
        assertShown(manager, "Tip of the week", "happy - happiness");
        manager.cancelAll();
        data.putString("notification_id", "4"); // a second push: its tap carries its own id
        service.onMessageReceived(new RemoteMessage(data));
        // The tap intent saved in the content PendingIntent carries the second push's id "4", not
        // the earlier "3".
        assertEquals("4", shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getStringExtra("notification_id"));
        manager.cancelAll();

        // The same bundle minus click_action: losing that one key is enough for the service to
        // post nothing.
        data.remove("click_action");
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /**
     * Requires exactly one posted notification and compares its title and text as strings.
     */
    private static void assertShown(NotificationManager manager, String title, String text) {
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(title, shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals(text, shadowOf(shown.get(0)).getContentText().toString());
    }
}
