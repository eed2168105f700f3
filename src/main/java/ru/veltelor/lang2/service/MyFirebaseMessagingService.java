/*
 * Receives Firebase Cloud Messaging pushes and token updates. onMessageReceived takes a title,
 * body, click action and notification_id from the notification payload or, failing that, from the
 * data map. It hands them to sendNotification, which builds the tap intent, wraps it in a
 * PendingIntent and posts it on the lang2wb channel. onNewToken saves each new token to the
 * default SharedPreferences, together with a flag asking for it to be sent to the server, using
 * keys defined in Repository.
 */
package ru.veltelor.lang2.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.utils.TextUtils;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getNotification() != null) {
            Timber.i("onMessageRecived: " + remoteMessage.getNotification().getBody() + " " + remoteMessage.getData() + " " + remoteMessage.getNotification().getClickAction() + " " + remoteMessage.getNotification().getTitle());
            // Notification payload path: a title that TextUtils.isEmpty reports as empty falls
            // back to contentName. notification_id is read from the data map, so it may be null,
            // and every value is passed on even when null.
            sendNotification(!TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) ? remoteMessage.getNotification().getTitle() : contentName, remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getClickAction(), remoteMessage.getData().get("notification_id"));
        } else if (remoteMessage.getData() != null) {
            Timber.i("onMessageReceived by data ");
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String clickAction = remoteMessage.getData().get("click_action");
            String notificationId = remoteMessage.getData().get("notification_id");
            // The data-only path posts nothing unless all four keys are present, so a message
            // missing any of them is dropped without a notification.
            if (title != null && body != null && clickAction != null && notificationId != null) {
                sendNotification(title, body, clickAction, notificationId);
            }
        } else {
            Timber.i("onMessageRecived[EMPTY]: " + remoteMessage.getData() + " " + remoteMessage.toString());
        }
    }

    private void sendNotification(String title, String messageBody, String destination, String notificationId) {
        // destination becomes the intent action, so it must match an activity's intent filter for
        // the tap to open anything; without one the tap opens MainActivity.
        Intent notificationIntent = destination != null ? new Intent(destination) : new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing instance of the target activity in the task and closes the
        // activities above it, instead of stacking a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("notification_id", notificationId);
        Timber.i("Send notification: " + notificationId);
        // Request code 0 is shared by every notification from this service, so FLAG_UPDATE_CURRENT
        // puts this push's extras in; FLAG_ONE_SHOT lets the intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating the same channel id again on each push does
        // not duplicate it, and below 26 the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, contentName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Fixed notification id 0 makes each new push replace the notification shown before it,
        // instead of stacking them.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Timber.i("onTaskRemoved");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    // Stores the token and marks it for upload to the server
    private void sendRegistrationToServer(String token) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplication());
        Timber.e("Send FIREBASE TOken");
        // apply() writes in the background, and every new token sets the need-update flag to true
        // again.
        sharedPref.edit().putString(Repository.FIREBASE_TOKEN_KEY, token).putBoolean(Repository.FIREBASE_NEED_UPDATE_KEY, true).apply();
    }

    /**
     * Used by both the builder and the created channel so posts land in that channel; contentName
     * is also the channel's visible name and the fallback title.
     */
    private static final String channelId = "lang2wb";
    private static final String contentName = "Word Formation";
}
