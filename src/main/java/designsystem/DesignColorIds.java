package designsystem;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DesignColorIds {
    public static int selectedBackground = com.calnono.one.pl.app.R.color.selected_background;
}
