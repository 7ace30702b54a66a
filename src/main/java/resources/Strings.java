package resources;

/**
 * String ids read under these names; each points at the app's R.
 */
public final class Strings {
    public static int norviVan_alertExit_title = com.calnono.one.pl.app.R.string.norvi_van_alert_exit_title;
    public static int norviVan_alertExit_body = com.calnono.one.pl.app.R.string.norvi_van_alert_exit_body;
    public static int norviVan_alertExit_buttonExit = com.calnono.one.pl.app.R.string.norvi_van_alert_exit_button_exit;
    public static int norviVan_alertExit_buttonNotExit = com.calnono.one.pl.app.R.string.norvi_van_alert_exit_button_not_exit;
}
