package design;

/**
 * Resource ids (fonts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FontIds {
    public static int defaultFont = com.calnono.one.pl.app.R.font.default_font;
    public static int selectedFont = com.calnono.one.pl.app.R.font.selected_font;
}
