package app.resids;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int actlink_discretemode_activated = com.calnono.one.pl.app.R.drawable.actlink_discretemode_activated;
    public static int actlink_discretemode_deactivated = com.calnono.one.pl.app.R.drawable.actlink_discretemode_deactivated;
    public static int bannerPlaceholder = com.calnono.one.pl.app.R.drawable.banner_placeholder;
    public static int itemBackground = com.calnono.one.pl.app.R.drawable.item_background;
    public static int lastItemBackground = com.calnono.one.pl.app.R.drawable.last_item_background;
    public static int onboardingSummary = com.calnono.one.pl.app.R.drawable.onboarding_summary;
    public static int summaryIcon = com.calnono.one.pl.app.R.drawable.summary_icon;
    public static int sydafen = com.calnono.one.pl.app.R.drawable.sydafen;
    public static int tipIconPlaceholder = com.calnono.one.pl.app.R.drawable.tip_icon_placeholder;
}
