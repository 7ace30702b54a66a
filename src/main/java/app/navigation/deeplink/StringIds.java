package app.navigation.deeplink;

/**
 * Three mutable static identifiers, read at each use rather than inlined.
 */
public final class StringIds {
    public static int STRING_1 = 2132020154;
    public static int STRING_2 = 2132020163;
    public static int STRING_3 = 2132020167;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int deeplinkHost = com.calnono.one.pl.app.R.string.deeplink_host;
    public static int deeplinkNavigation = com.calnono.one.pl.app.R.string.deeplink_navigation;
    public static int deeplinkScheme = com.calnono.one.pl.app.R.string.deeplink_scheme;
    // (end of the names added for the importers)
}
