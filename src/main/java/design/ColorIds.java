package design;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int disabledText = com.calnono.one.pl.app.R.color.disabled_text;
    public static int enabledText = com.calnono.one.pl.app.R.color.enabled_text;
    public static int infoBackground = com.calnono.one.pl.app.R.color.info_background;
    public static int screenBackground = com.calnono.one.pl.app.R.color.screen_background;
    public static int selectedText = com.calnono.one.pl.app.R.color.selected_text;
    public static int toolbarBackground = com.calnono.one.pl.app.R.color.toolbar_background;
}
