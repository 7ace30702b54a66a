package icons;

/**
 * Drawable ids of the mailbox home options (ObdaRiaHomeOptionType); each points at the app's R.
 */
public final class MailboxIcons {
    public static int notificationsIcon = com.calnono.one.pl.app.R.drawable.notifications_icon;
    public static int onlineMailIcon = com.calnono.one.pl.app.R.drawable.online_mail_icon;
    public static int monitoringIncidentsIcon = com.calnono.one.pl.app.R.drawable.monitoring_incidents_icon;
}
