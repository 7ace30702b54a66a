package designsystem;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int accent = com.calnono.one.pl.app.R.color.accent;
    public static int backgroundDefault = com.calnono.one.pl.app.R.color.background_default;
    public static int backgroundSelected = com.calnono.one.pl.app.R.color.background_selected;
    public static int borderDefault = com.calnono.one.pl.app.R.color.border_default;
    public static int selectedBackground = com.calnono.one.pl.app.R.color.selected_background;
    public static int trackBackground = com.calnono.one.pl.app.R.color.track_background;
    public static int unselectedBackground = com.calnono.one.pl.app.R.color.unselected_background;
}
