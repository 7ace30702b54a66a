package ui.resources2;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class SharedDrawableIds {
    public static int t0 = com.calnono.one.pl.app.R.drawable.t0;
}
