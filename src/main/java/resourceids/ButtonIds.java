package resourceids;

/**
 * Numeric view identifiers; each value must match the id in the app's generated resources.
 */
public final class ButtonIds {
	public static int button1 = 2131230884;
	public static int button2 = 2131230896;
	public static int button3 = 2131231150;
	public static int button4 = 2131233152;
	public static int button5 = 2131233153;
	public static int button6 = 2131233216;
	public static int button7 = 2131233244;
	public static int button8 = 2131233318;
	public static int button9 = 2131233339;
	public static int button10 = 2131233442;
	public static int button11 = 2131234475;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int centrar = com.calnono.one.pl.app.R.string.centrar;
	public static int logoutIcon = com.calnono.one.pl.app.R.drawable.logout_icon;
	public static int searchIcon = com.calnono.one.pl.app.R.drawable.search_icon;
	// (end of the names added for the importers)
}
