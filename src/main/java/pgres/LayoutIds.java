package pgres;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int pgLayout = com.calnono.one.pl.app.R.layout.pg_layout;
}
