package plurals;

/**
 * Resource ids (plurals) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PluralIds {
    public static int days = com.calnono.one.pl.app.R.plurals.days;
    public static int hours = com.calnono.one.pl.app.R.plurals.hours;
    public static int minutes = com.calnono.one.pl.app.R.plurals.minutes;
    public static int seconds = com.calnono.one.pl.app.R.plurals.seconds;
}
