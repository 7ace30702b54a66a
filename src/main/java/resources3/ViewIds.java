package resources3;

/**
 * Android view resource ids; each must match the generated resource table.
 */
public final class ViewIds {
    public static int viewIdA = 2131430630;

    public static int viewIdB = 2131433472;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
    // (end of the names added for the importers)
}
