package app.android.resource;

/**
 * The fields are not final, so uses read them at run time. Their values must match the built
 * resource table.
 */
public final class LayoutIds {
    public static int layoutA = 2131492874;

    public static int layoutB = 2131492959;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int menuItem = com.calnono.one.pl.app.R.layout.menu_item;
    // (end of the names added for the importers)
}
