package icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class SecurityZoneItemIds {
    public static int RATING_ICON = com.calnono.one.pl.app.R.drawable.rating_icon;
    public static int cardIcon = com.calnono.one.pl.app.R.drawable.card_icon;
    public static int phoneIcon = com.calnono.one.pl.app.R.drawable.phone_icon;
    public static int reverseIcon = com.calnono.one.pl.app.R.drawable.reverse_icon;
    public static int tooltipIcon = com.calnono.one.pl.app.R.drawable.tooltip_icon;
}
