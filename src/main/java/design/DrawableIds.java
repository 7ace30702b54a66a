package design;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int radioChecked = com.calnono.one.pl.app.R.drawable.radio_checked;
    public static int radioUnchecked = com.calnono.one.pl.app.R.drawable.radio_unchecked;
    public static int toastIcon = com.calnono.one.pl.app.R.drawable.toast_icon;
}
