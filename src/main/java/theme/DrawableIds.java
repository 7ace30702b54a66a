package theme;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int arrow_end = com.calnono.one.pl.app.R.drawable.arrow_end;
    public static int toast_icon = com.calnono.one.pl.app.R.drawable.toast_icon;
}
