/*
 * Holds layout ids as public static int fields: one literal value, and the rest copied from the
 * app's generated R.layout class once, when this holder is initialized. The fields are not final,
 * so they are not compile-time constants. They cannot serve as switch case labels or annotation
 * values, and any code may reassign them.
 */
package resources2;

/**
 * Id constants.
 * 
 */
public final class LayoutIds
{

	public static int layoutA = 2131233510;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int fragment_loan_transactions = com.calnono.one.pl.app.R.layout.fragment_loan_transactions;
	/**
	 * The three partial_amortization fields read R.layout fields with different names
	 * (fragment_dalro_tor_*). Renaming those layouts removes the R fields, and these lines then
	 * stop compiling until the right-hand sides are updated; the field names on the left need not
	 * change.
	 */
	public static int fragment_partial_amortization_confirm = com.calnono.one.pl.app.R.layout.fragment_dalro_tor_confirm;
	public static int fragment_partial_amortization_summary = com.calnono.one.pl.app.R.layout.fragment_dalro_tor_summary;
	public static int fragment_partial_amortization_type = com.calnono.one.pl.app.R.layout.fragment_dalro_tor_type;
	public static int include_transaction_detail_item = com.calnono.one.pl.app.R.layout.include_transaction_detail_item;
	public static int item_loan_carousel = com.calnono.one.pl.app.R.layout.item_loan_carousel;
	public static int item_loan_transaction = com.calnono.one.pl.app.R.layout.item_loan_transaction;
	public static int item_loan_transaction_date = com.calnono.one.pl.app.R.layout.item_loan_transaction_date;
	public static int item_loan_transaction_error = com.calnono.one.pl.app.R.layout.item_loan_transaction_error;
	public static int item_loan_transaction_filter = com.calnono.one.pl.app.R.layout.item_loan_transaction_filter;
	public static int view_loan_transaction_detail_item = com.calnono.one.pl.app.R.layout.view_loan_transaction_detail_item;
	public static int view_loan_transaction_recipient_item = com.calnono.one.pl.app.R.layout.view_loan_transaction_recipient_item;
	public static int view_transaction_filter_dates_loan = com.calnono.one.pl.app.R.layout.view_transaction_filter_dates_loan;
	// (end of the names added for the importers)
}
