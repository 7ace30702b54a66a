package assets;

/**
 * Resource ids (raw animations) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class RawIds {
    public static int categoryLoading = com.calnono.one.pl.app.R.raw.category_loading;
}
