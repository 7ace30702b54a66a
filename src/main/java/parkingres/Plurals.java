package parkingres;

/**
 * Plural ids of the parking reminder options; each points at the app's R.
 */
public final class Plurals {
    public static int reminderHours = com.calnono.one.pl.app.R.plurals.plural_parking_reminder_setting_hour;
}
