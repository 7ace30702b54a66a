package app.icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IconIds {
    public static int close = com.calnono.one.pl.app.R.drawable.close;
    public static int ovalImage = com.calnono.one.pl.app.R.drawable.oval_image;
}
