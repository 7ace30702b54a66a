package resource;

/**
 * Resource ids (plurals) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PluralIds {
    public static int orderLines = com.calnono.one.pl.app.R.plurals.order_lines;
}
