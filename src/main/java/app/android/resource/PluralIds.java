package app.android.resource;

/**
 * Resource ids (plurals) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PluralIds {
    public static int COLLECTION = com.calnono.one.pl.app.R.plurals.collection;
    public static int COUNT_FORMAT = com.calnono.one.pl.app.R.plurals.count_format;
    public static int LENGTH = com.calnono.one.pl.app.R.plurals.length;
}
