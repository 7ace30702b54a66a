package colors;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int DefaultTextColor = com.calnono.one.pl.app.R.color.default_text_color;
    public static int DiscreetTextColor = com.calnono.one.pl.app.R.color.discreet_text_color;
    public static int divider = com.calnono.one.pl.app.R.color.divider;
    public static int highlightYellow = com.calnono.one.pl.app.R.color.highlight_yellow;
}
