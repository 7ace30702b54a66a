package widgets;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class WidgetIds {
    public static int imageview_advance = com.calnono.one.pl.app.R.id.imageview_advance;
    public static int imageview_back = com.calnono.one.pl.app.R.id.imageview_back;
    public static int imageview_products = com.calnono.one.pl.app.R.id.imageview_products;
    public static int toolbar_title = com.calnono.one.pl.app.R.id.toolbar_title;
}
