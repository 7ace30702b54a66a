package app.android.resource;

/**
 * Resource ids (styles) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ThemeIds {
    public static int bottomSheet = com.calnono.one.pl.app.R.style.bottom_sheet;
    public static int tileItem = com.calnono.one.pl.app.R.style.tile_item;
}
