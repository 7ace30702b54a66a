package app.res;

/** Generated resource identifiers. */
public final class MenuIds {
/**
 * All values share the prefix 0x7f07. Only menuC and menuD are consecutive.
 */
public static int menuA = 0x7f0701fe;
public static int menuB = 0x7f0704b6;
public static int menuC = 0x7f070718;
public static int menuD = 0x7f070719;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int columns = com.calnono.one.pl.app.R.integer.columns;
    public static int events = com.calnono.one.pl.app.R.menu.events;
    public static int item = com.calnono.one.pl.app.R.menu.item;
    public static int logoBottomMargin = com.calnono.one.pl.app.R.dimen.logo_bottom_margin;
    // (end of the names added for the importers)
}
