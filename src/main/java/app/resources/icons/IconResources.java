/*
 * Integer constants for icons. Three are fixed literals, and close is read from the app's
 * generated R drawable class.
 */
package app.resources.icons;

public final class IconResources {
    public static int closeIcon = 2131231307;
    public static int infoIcon = 2131233745;
    public static int arrowIcon = 2131233748;
    public static int close = com.calnono.one.pl.app.R.drawable.close;
}
