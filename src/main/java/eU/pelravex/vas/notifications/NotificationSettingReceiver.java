/*
 * Broadcast entry point that rebuilds a NotificationConfig from the restored intent extras and
 * updates the matching notification with it.
 */
package eu.pelravex.vas.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.intent.callers.IntentUtils;

import eu.pelravex.vas.notificationui.NotificationConfig;
import eu.pelravex.vas.notificationui.NotificationConfigIntentManipulator;

/**
 * Receiver updating the notification described by the received intent.
 */
public class NotificationSettingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationConfig config = NotificationConfigIntentManipulator.fromIntent(IntentUtils.restoreExtras(intent));
        // Intents without a config are ignored; the service is resolved again on each broadcast.
        if (config != null) {
            NotificationCompat.Builder notification = config.toNotificationBuilder(context);
            NotificationService.Provider.get(context).update(config.getNotificationId(), notification);
        }
    }
}
