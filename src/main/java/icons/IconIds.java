/*
 * Maps each name the app's code reads to a drawable id in the app's R, one static int per name; a
 * reader gets whatever value the field holds at the moment it reads it.
 */
package icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IconIds {
    /**
     * ToastWarning keeps its capital first letter, and every reader refers to it by exactly that
     * name, so renaming it means changing each of them.
     */
    public static int ToastWarning = com.calnono.one.pl.app.R.drawable.toast_warning;
    /**
     * actionLink and actionLinkIcon point at two different drawables despite their close names.
     */
    public static int actionLink = com.calnono.one.pl.app.R.drawable.action_link;
    public static int actionLinkIcon = com.calnono.one.pl.app.R.drawable.action_link_icon;
    /**
     * The two chevron fields point at different drawables, so swapping their values swaps the
     * image wherever each is read.
     */
    public static int chevron_collapsed = com.calnono.one.pl.app.R.drawable.chevron_collapsed;
    public static int chevron_expanded = com.calnono.one.pl.app.R.drawable.chevron_expanded;
    public static int drawableSmallA = com.calnono.one.pl.app.R.drawable.drawable_small_a;
    public static int errorIcon = com.calnono.one.pl.app.R.drawable.error_icon;
    public static int ic_alert_icon = com.calnono.one.pl.app.R.drawable.ic_alert_icon;
    public static int ic_angle_down = com.calnono.one.pl.app.R.drawable.ic_angle_down;
    public static int ic_badge_16_outlined_f_upper = com.calnono.one.pl.app.R.drawable.ic_badge_16_outlined_f_upper;
    public static int ic_badge_16_outlined_l_upper = com.calnono.one.pl.app.R.drawable.ic_badge_16_outlined_l_upper;
    public static int info = com.calnono.one.pl.app.R.drawable.info;
    public static int noResults = com.calnono.one.pl.app.R.drawable.no_results;
    public static int periodicity = com.calnono.one.pl.app.R.drawable.periodicity;
    public static int seeAllIcon = com.calnono.one.pl.app.R.drawable.see_all_icon;
    public static int severeWarningIcon = com.calnono.one.pl.app.R.drawable.severe_warning_icon;
    /**
     * Holds the same R.drawable.tooltip_icon as SecurityZoneItemIds.tooltipIcon, but the two
     * fields are separate: assigning one leaves the other unchanged.
     */
    public static int tooltipIcon = com.calnono.one.pl.app.R.drawable.tooltip_icon;
    public static int trustedIcon = com.calnono.one.pl.app.R.drawable.trusted_icon;
    public static int warningIcon = com.calnono.one.pl.app.R.drawable.warning_icon;
}
