/*
 * Broadcast entry point that restores the intent extras, reads a NotificationId from them, and
 * hands it to the repository created by NotificationFactory.
 */
package eu.pelravex.vas.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.intent.callers.IntentUtils;

import eu.pelravex.vas.notificationui.NotificationFactory;
import eu.pelravex.vas.notificationui.NotificationId;
import eu.pelravex.vas.notificationui.NotificationRemovingIntentManipulator;

/**
 * Receiver handling dismissal of the notification whose id is carried by the received intent.
 */
public class NotificationDismissingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationId id = NotificationRemovingIntentManipulator.fromIntent(IntentUtils.restoreExtras(intent));
        // Intents without an id are ignored.
        if (id != null) {
            NotificationFactory.createNotificationRepository(context).execute(id);
        }
    }
}
