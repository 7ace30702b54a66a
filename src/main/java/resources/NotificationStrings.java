package resources;

/**
 * String ids of the protection scan's notification channel and notification that the code reads
 * under these names; each points at the app's R. The fields are not final, like the other id holders.
 */
public final class NotificationStrings {
    public static int channelId = com.calnono.one.pl.app.R.string.protection_notification_channel_id;
    public static int channelName = com.calnono.one.pl.app.R.string.protection_notification_channel_name;
    public static int notificationTitle = com.calnono.one.pl.app.R.string.protection_notification_title;
    public static int notificationText = com.calnono.one.pl.app.R.string.protection_notification_text;
}
