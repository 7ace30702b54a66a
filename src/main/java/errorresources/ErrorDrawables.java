package errorresources;

/**
 * Drawable ids of the error dialog's options (web, phone, branch map); each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class ErrorDrawables {
    public static int ic_globe_small_outline = com.calnono.one.pl.app.R.drawable.ic_globe_small_outline;
    public static int ic_map_navigation = com.calnono.one.pl.app.R.drawable.ic_map_navigation;
    public static int ic_phone = com.calnono.one.pl.app.R.drawable.ic_phone;

    private ErrorDrawables() {
    }
}
