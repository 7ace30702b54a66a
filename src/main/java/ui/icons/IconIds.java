package ui.icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IconIds {
    public static int alert = com.calnono.one.pl.app.R.drawable.alert;
    public static int continueIcon = com.calnono.one.pl.app.R.drawable.continue_icon;
    public static int deleteIcon = com.calnono.one.pl.app.R.drawable.delete_icon;
    public static int forwardBlueIcon = com.calnono.one.pl.app.R.drawable.forward_blue_icon;
    public static int topIcon = com.calnono.one.pl.app.R.drawable.top_icon;
}
