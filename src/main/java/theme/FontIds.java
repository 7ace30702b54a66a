package theme;

/**
 * Resource ids (fonts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FontIds {
    public static int FONT_SAN = com.calnono.one.pl.app.R.font.font_san;
    public static int FONT_SAN_BOLD = com.calnono.one.pl.app.R.font.font_san_bold;
    public static int badgeFont = com.calnono.one.pl.app.R.font.badge_font;
    public static int greetingFont = com.calnono.one.pl.app.R.font.greeting_font;
}
