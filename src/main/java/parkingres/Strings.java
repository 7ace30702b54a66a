package parkingres;

/**
 * String ids of the parking reminder options; each points at the app's R.
 */
public final class Strings {
    public static int reminderNone = com.calnono.one.pl.app.R.string.parking_reminder_setting_no_reminder;
    public static int reminderMinutes = com.calnono.one.pl.app.R.string.parking_reminder_setting_minutes;
}
