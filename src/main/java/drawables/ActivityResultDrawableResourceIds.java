package drawables;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ActivityResultDrawableResourceIds {
    public static int globalPositionIcon = com.calnono.one.pl.app.R.drawable.global_position_icon;
    public static int helpUsIcon = com.calnono.one.pl.app.R.drawable.help_us_icon;
    public static int sendMoneyHomeIcon = com.calnono.one.pl.app.R.drawable.send_money_home_icon;
}
