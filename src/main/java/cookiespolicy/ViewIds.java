package cookiespolicy;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
