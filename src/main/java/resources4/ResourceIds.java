package resources4;

/**
 * Resource identifiers kept as mutable static ints. They are not final, so any code can reassign
 * them at runtime.
 */
public final class ResourceIds {
    public static int primaryIconId = 2131231172;

    public static int secondaryIconId = 2131233691;

    public static int statusIconId = 2131233693;

    public static int alertIconId = 2131233694;

    public static int errorIconId = 2131233696;

    public static int warningIconId = 2131233698;

    public static int infoIconId = 2131233699;

    public static int successIconId = 2131233700;

    public static int cancelIconId = 2131233701;

    public static int refreshIconId = 2131233702;

    public static int closeIconId = 2131233703;

    public static int menuIconId = 2131234691;

    public static int backIconId = 2131234692;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int alertIcon = com.calnono.one.pl.app.R.drawable.alert_icon;
    public static int overBudgetIcon = com.calnono.one.pl.app.R.drawable.over_budget_icon;
    public static int withinBudgetIcon = com.calnono.one.pl.app.R.drawable.within_budget_icon;
    // (end of the names added for the importers)
}
