package resources6;

/**
 * Fields are non-final, so each read fetches the current value, not an inlined constant.
 */
public final class DrawableIds {

    public static int drawableIdA = 2131231448;
    public static int drawableIdB = 2131232809;
    public static int drawableIdC = 2131233006;
    public static int drawableIdD = 2131233169;
    public static int drawableIdE = 2131233170;
    public static int drawableIdF = 2131233550;
    public static int drawableIdG = 2131233763;
    public static int drawableIdH = 2131234285;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int cardPlaceholder = com.calnono.one.pl.app.R.drawable.card_placeholder;
    public static int collapsedIcon = com.calnono.one.pl.app.R.drawable.collapsed_icon;
    public static int expandedIcon = com.calnono.one.pl.app.R.drawable.expanded_icon;
    public static int ft_ic_localization = com.calnono.one.pl.app.R.drawable.ft_ic_localization;
    public static int headerIcon = com.calnono.one.pl.app.R.drawable.header_icon;
    // (end of the names added for the importers)
}
