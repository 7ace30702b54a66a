package designres;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IconIds {
    public static int menuDefault = com.calnono.one.pl.app.R.drawable.menu_default;
    public static int menuNotification = com.calnono.one.pl.app.R.drawable.menu_notification;
}
