package resources3;

/**
 * Android drawable resource ids; each must match the generated resource table.
 */
public final class DrawableIds {
    public static int drawableIconE = 2131232937;

    public static int drawableIconD = 2131232936;

    public static int drawableIconF = 2131233052;

    public static int drawableIconB = 2131231818;

    public static int drawableIconA = 2131231758;

    public static int drawableIconC = 2131232667;

    public static int drawableIconG = 2131233148;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int cardIcon = com.calnono.one.pl.app.R.drawable.card_icon;
    public static int chevronIcon = com.calnono.one.pl.app.R.drawable.chevron_icon;
    public static int signLanguageIcon = com.calnono.one.pl.app.R.drawable.sign_language_icon;
    public static int transferIcon = com.calnono.one.pl.app.R.drawable.transfer_icon;
    public static int videoCallIcon = com.calnono.one.pl.app.R.drawable.video_call_icon;
    // (end of the names added for the importers)
}
