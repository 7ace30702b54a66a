package palette;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int background_default = com.calnono.one.pl.app.R.color.background_default;
    public static int background_focused = com.calnono.one.pl.app.R.color.background_focused;
    public static int stroke_default = com.calnono.one.pl.app.R.color.stroke_default;
    public static int stroke_focused = com.calnono.one.pl.app.R.color.stroke_focused;
}
