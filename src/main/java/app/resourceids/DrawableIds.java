package app.resourceids;

/**
 * Values are fixed integer literals, unlike ViewIds, which reads its values from R.id.
 */
public final class DrawableIds {
    public static int drawableIdA = 2131230933;
    public static int drawableIdB = 2131231284;
    public static int drawableIdC = 2131233368;
    public static int drawableIdD = 2131233369;
    public static int drawableIdE = 2131233370;
    public static int drawableIdF = 2131233428;
    public static int drawableIdG = 2131233489;
    public static int drawableIdH = 2131233661;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int pgLogo = com.calnono.one.pl.app.R.drawable.pg_logo;
    public static int transferIcon = com.calnono.one.pl.app.R.drawable.transfer_icon;
    // (end of the names added for the importers)
}
