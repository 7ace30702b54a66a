/*
 * Holds ids as public static int fields: fixed literals for the stringIdUpper* and stringId*
 * names, and further fields copied from the app's generated R class when this holder is
 * initialized. Despite the class name, not every field is a string id. A, B, C, s, t through z,
 * fragmentValviTixConfirm and fragment_loan_container read R.layout, while the other copied fields
 * read R.string. No field is final, so none is a compile-time constant usable in switch labels or
 * annotations.
 */
package resources2;

/**
 * Id constants.
 * 
 */
public final class StringIds
{

	/**
	 * The literal fields keep these exact values whatever the generated R class contains, unlike
	 * the copied fields further down, which take R's value at initialization.
	 */
	public static int stringIdUpperA = 2131625443;

	public static int stringIdUpperB = 2131625444;

	public static int stringIdUpperC = 2131625445;

	public static int stringIdUpperD = 2131625446;

	public static int stringIdUpperE = 2131625447;

	public static int stringIdUpperF = 2131625594;

	public static int stringIdA = 2131624270;

	public static int stringIdB = 2131624271;

	public static int stringIdC = 2131624272;

	public static int stringIdD = 2131624343;

	public static int stringIdE = 2131624344;

	public static int stringIdF = 2131624345;

	public static int stringIdG = 2131624349;

	public static int stringIdH = 2131624350;

	public static int stringIdI = 2131624351;

	public static int stringIdJ = 2131624384;

	public static int stringIdK = 2131624385;

	public static int stringIdL = 2131624386;

	public static int stringIdM = 2131624545;

	public static int stringIdN = 2131624599;

	public static int stringIdO = 2131624603;

	public static int stringIdP = 2131624604;

	public static int stringIdQ = 2131624605;

	public static int stringIdR = 2131624606;

	public static int stringIdS = 2131624607;

	public static int stringIdT = 2131624608;

	public static int stringIdU = 2131624609;

	public static int stringIdV = 2131624610;

	public static int stringIdW = 2131624611;

	public static int stringIdX = 2131625296;

	public static int stringIdY = 2131625332;

	public static int stringIdZ = 2131625398;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int A = com.calnono.one.pl.app.R.layout.view_loan_header;
	/**
	 * A, B and C read R.layout fields, so they hold layout ids and belong where a layout id is
	 * expected, not in string lookups.
	 */
	public static int B = com.calnono.one.pl.app.R.layout.view_loan_selected_product_item;
	public static int C = com.calnono.one.pl.app.R.layout.view_loan_transaction_detail_container_item;
	public static int accountLabelTitle = com.calnono.one.pl.app.R.string.account_label_title;
	public static int accountTitle = com.calnono.one.pl.app.R.string.account_title;
	public static int braraTecTitle = com.calnono.one.pl.app.R.string.brara_tec_title;
	public static int filterErrorButton = com.calnono.one.pl.app.R.string.filter_error_button;
	public static int filterErrorMessage = com.calnono.one.pl.app.R.string.filter_error_message;
	public static int filterErrorTitle = com.calnono.one.pl.app.R.string.filter_error_title;
	/**
	 * fragmentValviTixConfirm and fragment_loan_container also read R.layout rather than R.string.
	 */
	public static int fragmentValviTixConfirm = com.calnono.one.pl.app.R.layout.fragment_valvi_tix_confirm;
	public static int fragment_loan_container = com.calnono.one.pl.app.R.layout.fragment_loan_container;
	public static int globalPositionOption = com.calnono.one.pl.app.R.string.global_position_option;
	public static int helpUsOption = com.calnono.one.pl.app.R.string.help_us_option;
	public static int loanAliasTitle = com.calnono.one.pl.app.R.string.loan_alias_title;
	public static int loan_product_selector_toolbar = com.calnono.one.pl.app.R.string.loan_product_selector_toolbar;
	public static int operative_common_select_loan = com.calnono.one.pl.app.R.string.operative_common_select_loan;
	public static int partial_amortization_confirm_button = com.calnono.one.pl.app.R.string.partial_amortization_confirm_button;
	public static int partial_amortization_confirmation_footer = com.calnono.one.pl.app.R.string.partial_amortization_confirmation_footer;
	public static int partial_amortization_confirmation_header = com.calnono.one.pl.app.R.string.partial_amortization_confirmation_header;
	public static int partial_amortization_confirmation_title = com.calnono.one.pl.app.R.string.partial_amortization_confirmation_title;
	/**
	 * s and the one-letter fields t through z each read an R.layout field whose name does not
	 * match the field name, so find their uses by the right-hand side.
	 */
	public static int s = com.calnono.one.pl.app.R.layout.item_loan_transaction_loading;
	public static int serviceErrorButton = com.calnono.one.pl.app.R.string.service_error_button;
	public static int shareOption = com.calnono.one.pl.app.R.string.share_option;
	public static int summaryButtonsTitle = com.calnono.one.pl.app.R.string.summary_buttons_title;
	public static int summaryOptionsTitle = com.calnono.one.pl.app.R.string.summary_options_title;
	/**
	 * summaryTitle here reads R.string.summary_title. ViewIds has a field of the same name that
	 * reads R.id.summary_title, so which holder is imported decides which id a bare summaryTitle
	 * refers to.
	 */
	public static int summaryTitle = com.calnono.one.pl.app.R.string.summary_title;
	public static int summaryToolbarTitle = com.calnono.one.pl.app.R.string.summary_toolbar_title;
	/**
	 * ViewIds also declares a field t, which reads R.id.t; this t reads a layout field instead, so
	 * the two come from different R classes.
	 */
	public static int t = com.calnono.one.pl.app.R.layout.item_loan_transaction_see_more_loading;
	public static int u = com.calnono.one.pl.app.R.layout.item_loan_transaction_separator;
	public static int v = com.calnono.one.pl.app.R.layout.item_loan_transaction_year;
	public static int w = com.calnono.one.pl.app.R.layout.item_loan_transactions_separator;
	public static int x = com.calnono.one.pl.app.R.layout.view_valvi_tix_item;
	public static int y = com.calnono.one.pl.app.R.layout.view_date_range_transaction_filter_loan;
	public static int z = com.calnono.one.pl.app.R.layout.view_header_loan_details;
	// (end of the names added for the importers)
}
