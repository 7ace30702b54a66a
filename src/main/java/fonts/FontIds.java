package fonts;

/**
 * Resource ids (fonts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FontIds {
    public static int font_text_medium = com.calnono.one.pl.app.R.font.font_text_medium;
    public static int font_text_regular = com.calnono.one.pl.app.R.font.font_text_regular;
    public static int text_font = com.calnono.one.pl.app.R.font.text_font;
}
