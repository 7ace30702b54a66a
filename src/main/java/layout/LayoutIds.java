package layout;

/**
 * Non-final field, so the value is read at run time rather than inlined.
 */
public final class LayoutIds {

	public static int layoutId = 2130969534;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int CHARITY_TRANSFER_CONFIRMATION = com.calnono.one.pl.app.R.layout.charity_transfer_confirmation;
	public static int CHARITY_TRANSFER_FORM = com.calnono.one.pl.app.R.layout.charity_transfer_form;
	public static int activityMainAutopay = com.calnono.one.pl.app.R.layout.activity_main_autopay;
	public static int dialogStandingOrderDetail = com.calnono.one.pl.app.R.layout.dialog_standing_order_detail;
	public static int fragment_charity_transfer_bank_accounts = com.calnono.one.pl.app.R.layout.fragment_charity_transfer_bank_accounts;
	public static int fragment_zus_transfer_confirmation = com.calnono.one.pl.app.R.layout.fragment_zus_transfer_confirmation;
	// (end of the names added for the importers)
}
