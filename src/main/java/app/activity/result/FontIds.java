package app.activity.result;

/**
 * Resource ids (fonts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FontIds {
    public static int body = com.calnono.one.pl.app.R.font.body;
    public static int tabSelected = com.calnono.one.pl.app.R.font.tab_selected;
    public static int tabUnselected = com.calnono.one.pl.app.R.font.tab_unselected;
    public static int title = com.calnono.one.pl.app.R.font.title;
}
