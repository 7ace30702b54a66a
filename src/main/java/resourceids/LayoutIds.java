/*
 * Holds resource ids as public static ints for code that reads them by field name. The first two
 * are fixed numbers. The rest are copied from the app's R class when this class is initialized, so
 * they follow R whenever it is regenerated.
 */
package resourceids;

public final class LayoutIds {
	public static int layout1 = 2131429740;
	public static int layout2 = 2131432042;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int fragmentTellaNexContainer = com.calnono.one.pl.app.R.layout.fragment_tella_nex_container;
	public static int fragment_simple_diffutils_recycler_sample = com.calnono.one.pl.app.R.layout.fragment_simple_diffutils_recycler_sample;
	public static int fragment_simple_recycler_sample = com.calnono.one.pl.app.R.layout.fragment_simple_recycler_sample;
	public static int fragment_test_operative_confirmation_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_confirmation_step;
	/**
	 * The field name spells optional_1 but the R name is optional1, so search by the R name when
	 * tracing this id; the next line works the same way.
	 */
	public static int fragment_test_operative_optional_1_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_optional1_step;
	public static int fragment_test_operative_optional_2_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_optional2_step;
	public static int fragment_test_operative_otp_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_otp_step;
	public static int fragment_test_operative_selection_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_selection_step;
	public static int fragment_test_operative_signature_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_signature_step;
	public static int fragment_test_operative_summary_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_summary_step;
	public static int fragment_test_operative_vertical_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_vertical_step;
	/**
	 * Unlike the fields around it, this one takes a view id from R.id instead of a layout id.
	 */
	public static int menuContainer = com.calnono.one.pl.app.R.id.menu_container;
	// (end of the names added for the importers)
}
