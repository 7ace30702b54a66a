package resources;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int defaultText = com.calnono.one.pl.app.R.color.default_text;
    public static int highlightedText = com.calnono.one.pl.app.R.color.highlighted_text;
}
