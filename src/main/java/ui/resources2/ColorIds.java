package ui.resources2;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int disabledText = com.calnono.one.pl.app.R.color.disabled_text;
    public static int enabledText = com.calnono.one.pl.app.R.color.enabled_text;
    public static int linkPrimary = com.calnono.one.pl.app.R.color.link_primary;
    public static int linkSecondary = com.calnono.one.pl.app.R.color.link_secondary;
}
