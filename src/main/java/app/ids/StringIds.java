package app.ids;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int cta_edit = com.calnono.one.pl.app.R.string.cta_edit;
    public static int cta_reset = com.calnono.one.pl.app.R.string.cta_reset;
    public static int tag_modified = com.calnono.one.pl.app.R.string.tag_modified;
}
