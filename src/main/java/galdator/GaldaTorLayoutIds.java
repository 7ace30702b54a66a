package galdator;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class GaldaTorLayoutIds {
    public static int appName = com.calnono.one.pl.app.R.layout.dialog_notifications_error;
    public static int appSlogan = com.calnono.one.pl.app.R.layout.fragment_galda_tor_container;
}
