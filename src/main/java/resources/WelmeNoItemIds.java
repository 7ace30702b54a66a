package resources;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class WelmeNoItemIds {
    public static int arrowIcon = com.calnono.one.pl.app.R.drawable.arrow_icon;
    public static int headerIconId = com.calnono.one.pl.app.R.drawable.header_icon_id;
}
