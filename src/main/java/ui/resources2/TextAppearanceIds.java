package ui.resources2;

/**
 * Resource ids (styles) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class TextAppearanceIds {
    public static int linkDefault = com.calnono.one.pl.app.R.style.link_default;
    public static int linkScaled = com.calnono.one.pl.app.R.style.link_scaled;
}
