package galdator;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class GaldaTorViewIds {
    public static int contentView = com.calnono.one.pl.app.R.id.content_view;
    public static int footerView = com.calnono.one.pl.app.R.id.footer_view;
    public static int titleView = com.calnono.one.pl.app.R.id.title_view;
}
