package icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int alertIcon = com.calnono.one.pl.app.R.drawable.alert_icon;
    public static int autoFxOfferIcon = com.calnono.one.pl.app.R.drawable.auto_fx_offer_icon;
    public static int dialogIcon = com.calnono.one.pl.app.R.drawable.dialog_icon;
    public static int infoIcon = com.calnono.one.pl.app.R.drawable.info_icon;
    public static int lockIcon = com.calnono.one.pl.app.R.drawable.lock_icon;
    public static int maintenanceIcon = com.calnono.one.pl.app.R.drawable.maintenance_icon;
    public static int notificationsActive = com.calnono.one.pl.app.R.drawable.notifications_active;
    public static int notificationsInactive = com.calnono.one.pl.app.R.drawable.notifications_inactive;
    public static int secondFooterIcon = com.calnono.one.pl.app.R.drawable.second_footer_icon;
    public static int separatorsIcon = com.calnono.one.pl.app.R.drawable.separators_icon;
    public static int thirdFooterIcon = com.calnono.one.pl.app.R.drawable.third_footer_icon;
}
