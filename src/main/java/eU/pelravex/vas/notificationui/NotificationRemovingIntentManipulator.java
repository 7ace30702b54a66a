/*
 * Stores a NotificationId in an extra under one fixed key and reads it back from an Intent or a
 * Bundle. NotificationFactory writes it onto the dismiss broadcast intent.
 */
package eu.pelravex.vas.notificationui;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.ParcelableExtra;

public class NotificationRemovingIntentManipulator extends ParcelableExtra<NotificationId> {

    private static final String ARG_NOTIFICATION_ID = "NotificationRemovingIntentManipulator.ARG_NOTIFICATION_ID";

    public NotificationRemovingIntentManipulator(NotificationId data) {
        super(data, ARG_NOTIFICATION_ID);
    }

    public static NotificationId fromIntent(Intent intent) {
        return ParcelableExtra.getParcelableExtraOfType(intent, ARG_NOTIFICATION_ID, NotificationId.class);
    }

    /**
     * Casts whatever is stored under the key, so that value must be a NotificationId.
     */
    public static NotificationId fromBundle(Bundle intent) {
        return (NotificationId) ParcelableExtra.getParcelable(intent, ARG_NOTIFICATION_ID);
    }
}
