/*
 * Posts and cancels notifications through NotificationManagerCompat, keyed by a NotificationId's
 * tag (getCode) and int id. The two channels that NotificationConfig chooses between are created
 * on the first update. A static flag shares that state across all instances, so the channels are
 * set up once per process. Any exception raised while posting is dropped.
 */
package eu.pelravex.vas.notificationui;

import app.android.resource.MessageIds;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import eu.pelravex.vas.notifications.NotificationService;
import eu.pelravex.vas.util.Logger2;

public class NotificationDisplayer implements NotificationService {

    private NotificationManagerCompat notificationManager;
    /**
     * Static, so it is shared by every instance. Once it is true, createChannels does nothing.
     */
    private static boolean channelsCreated = false;
    private Context context;

    public NotificationDisplayer(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
        this.context = context;
    }

    /**
     * Creates the important channel (high importance, lights and vibration) and the non-intrusive
     * channel (low importance, neither). The channel ids must match the strings used in
     * NotificationConfig.toNotificationBuilder.
     */
    private void createChannels() {
        if (!channelsCreated) {
            NotificationManager manager = (NotificationManager)context.getSystemService(NotificationManager.class);
            createChannel(manager, MessageIds.title_important_channel, NotificationManager.IMPORTANCE_HIGH, true, true, "com.dorrebex.vas.notification.important_channel", MessageIds.description_important_channel);
            createChannel(manager, MessageIds.title_non_intrusive_channel, NotificationManager.IMPORTANCE_LOW, false, false, "com.dorrebex.vas.notification.non_intrusive_channel", MessageIds.description_non_intrusive_channel);
            channelsCreated = true;
        }
    }

    /**
     * The channel name and description are read from string resources through the stored context.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager manager, int namerId, int importanceId, boolean lights, boolean vibration, String IMPORTANT_CHANNEL_ID, int descriptionId) {
        final CharSequence name = context.getString(namerId);
        final int importance = importanceId;
        NotificationChannel mChannel = new NotificationChannel(IMPORTANT_CHANNEL_ID, name, importance);
        mChannel.setDescription(context.getString(descriptionId));
        mChannel.enableLights(lights);
        mChannel.enableVibration(vibration);
        manager.createNotificationChannel(mChannel);
    }

    /**
     * Cancels by the same tag and id pair that update posts with, so only a notification posted
     * with an equal NotificationId is removed.
     */
    @Override
    public void dismiss(NotificationId notificationId) {
        Logger2.logDebug("dismiss notification id: " + notificationId.getId() + " tag: " + notificationId.getCode());
        notificationManager.cancel(notificationId.getCode(), notificationId.getId());
    }

    @Override
    public void update(NotificationId notificationId, NotificationCompat.Builder notification) {
        // A channel must exist before a notification can be posted to it, so the channels are
        // created before notify.
        createChannels();
        Logger2.logDebug("show notification id: " + notificationId.getId() + " tag: " + notificationId.getCode());
        // An exception from build or notify is caught here, and the caller gets no sign that
        // nothing was shown.
        try {
            notificationManager.notify(notificationId.getCode(), notificationId.getId(), notification.build());
        } catch (Exception e) {
            // failures to post a notification are ignored
        }
    }


}
