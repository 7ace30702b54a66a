/*
 * Keeps string and drawable ids of the app's R under the names the app's code reads, as public
 * static ints set when the class initializes; since none is final, readers fetch the field's
 * current value at run time, and assigning a field changes only what later readers see, not R.
 */
package app.localization;

/**
 * Resource ids (strings, drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    /**
     * From accept through other_banks_coming_soon_title and all transaction_list_* ids are
     * strings; ic_summary below is the one drawable among them.
     */
    public static int accept = com.calnono.one.pl.app.R.string.accept;
    public static int generic_subtotal_summary_label = com.calnono.one.pl.app.R.string.generic_subtotal_summary_label;
    public static int ic_summary = com.calnono.one.pl.app.R.drawable.ic_summary;
    /**
     * Filter labels of a loan's transaction list, expenses then income.
     */
    public static int loan_detail_transactions_filter_expenses_label = com.calnono.one.pl.app.R.string.loan_detail_transactions_filter_expenses_label;
    public static int loan_detail_transactions_filter_income_label = com.calnono.one.pl.app.R.string.loan_detail_transactions_filter_income_label;
    public static int other_banks_coming_soon_description3 = com.calnono.one.pl.app.R.string.other_banks_coming_soon_description3;
    public static int other_banks_coming_soon_title = com.calnono.one.pl.app.R.string.other_banks_coming_soon_title;
    /**
     * Labels for the fields of a transaction list entry, one per field from amount to recipient
     * account.
     */
    public static int transaction_list_amount_label = com.calnono.one.pl.app.R.string.transaction_list_amount_label;
    public static int transaction_list_beneficiary_data_label = com.calnono.one.pl.app.R.string.transaction_list_beneficiary_data_label;
    public static int transaction_list_booking_date_label = com.calnono.one.pl.app.R.string.transaction_list_booking_date_label;
    public static int transaction_list_fee_amount_label = com.calnono.one.pl.app.R.string.transaction_list_fee_amount_label;
    public static int transaction_list_interests_label = com.calnono.one.pl.app.R.string.transaction_list_interests_label;
    public static int transaction_list_loan_account_label = com.calnono.one.pl.app.R.string.transaction_list_loan_account_label;
    public static int transaction_list_operation_date_label = com.calnono.one.pl.app.R.string.transaction_list_operation_date_label;
    public static int transaction_list_pending_amount_label = com.calnono.one.pl.app.R.string.transaction_list_pending_amount_label;
    public static int transaction_list_recipient_account_label = com.calnono.one.pl.app.R.string.transaction_list_recipient_account_label;
}
