package resources;

/**
 * Resource ids (drawables) of the protection scan's notification that the code reads under these
 * names; each points at the app's R. The fields are not final, like the other id holders.
 */
public final class NotificationDefaults {
    public static int notificationIcon = com.calnono.one.pl.app.R.drawable.notification_icon;
}
