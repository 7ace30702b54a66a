package resources6;

/**
 * Fields are non-final, so values are read at run time, not inlined.
 */
public final class StringIds {

    public static int stringIdA = 2131623998;
    public static int stringIdB = 2131624217;
    public static int stringIdC = 2131624573;
    public static int stringIdD = 2131624616;
    public static int stringIdE = 2131624649;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int zenredexLabel = com.calnono.one.pl.app.R.string.zenredex_label;
    // (end of the names added for the importers)
}
