package app.android.resource;

/**
 * Resource ids (menus) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class MenuIds {
    public static int cart_menu = com.calnono.one.pl.app.R.menu.cart_menu;
}
