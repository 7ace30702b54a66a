/*
 * Stores a NotificationConfig as a Parcelable extra in an Intent under one fixed key and reads it
 * back with fromIntent. Writing and reading must use the same key.
 */
package eu.pelravex.vas.notificationui;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

public class NotificationConfigIntentManipulator extends ParcelableExtra<NotificationConfig> {

    /**
     * Both the constructor and fromIntent use this key, so a config written under it can be read
     * back.
     */
    private static final String ARG_NOTIFICATION_CONFIG = "NotificationConfigIntentManipulator.ARG_NOTIFICATION_CONFIG";

    public NotificationConfigIntentManipulator(NotificationConfig data) {
        super(data, ARG_NOTIFICATION_CONFIG);
    }

    public static NotificationConfig fromIntent(Intent intent) {
        return ParcelableExtra.getParcelableExtraOfType(intent, ARG_NOTIFICATION_CONFIG, NotificationConfig.class);
    }
}
