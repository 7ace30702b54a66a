/*
 * Gives view ids from R.id Java names in camelCase. Most are the charity ids, grouped by prefix:
 * accounts, confirmation, form and summary. The rest are two scan-pay ids and selveRiaContainer.
 * Each field copies the generated R.id integer when the class initialises, so a name dropped from
 * R stops this class compiling. The fields are not constant expressions, so they cannot be switch
 * case labels, and each read gets the current value.
 */
package sendmoneyresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    /**
     * Each Java name is its R name in camelCase; for example, charityAccountsList reads
     * R.id.charity_accounts_list.
     */
    public static int charityAccountsEmptyText = com.calnono.one.pl.app.R.id.charity_accounts_empty_text;
    public static int charityAccountsList = com.calnono.one.pl.app.R.id.charity_accounts_list;
    public static int charityConfirmButton = com.calnono.one.pl.app.R.id.charity_confirm_button;
    public static int charityConfirmationDivider = com.calnono.one.pl.app.R.id.charity_confirmation_divider;
    public static int charityConfirmationFrame = com.calnono.one.pl.app.R.id.charity_confirmation_frame;
    public static int charityConfirmationScroll = com.calnono.one.pl.app.R.id.charity_confirmation_scroll;
    public static int charityConfirmationSummary = com.calnono.one.pl.app.R.id.charity_confirmation_summary;
    /**
     * Eighteen charityForm ids follow. Ten of them are charityFormLabel entries, kept in
     * alphabetical order from Account to Total, so a new label should take its place in that
     * order.
     */
    public static int charityFormAmountIcon = com.calnono.one.pl.app.R.id.charity_form_amount_icon;
    public static int charityFormAmountInput = com.calnono.one.pl.app.R.id.charity_form_amount_input;
    public static int charityFormBankAccountSelector = com.calnono.one.pl.app.R.id.charity_form_bank_account_selector;
    public static int charityFormBottomSeparator = com.calnono.one.pl.app.R.id.charity_form_bottom_separator;
    public static int charityFormContinueButton = com.calnono.one.pl.app.R.id.charity_form_continue_button;
    public static int charityFormDateSelector = com.calnono.one.pl.app.R.id.charity_form_date_selector;
    public static int charityFormLabelAccount = com.calnono.one.pl.app.R.id.charity_form_label_account;
    public static int charityFormLabelAmount = com.calnono.one.pl.app.R.id.charity_form_label_amount;
    public static int charityFormLabelDate = com.calnono.one.pl.app.R.id.charity_form_label_date;
    public static int charityFormLabelFee = com.calnono.one.pl.app.R.id.charity_form_label_fee;
    public static int charityFormLabelFrom = com.calnono.one.pl.app.R.id.charity_form_label_from;
    public static int charityFormLabelMessage = com.calnono.one.pl.app.R.id.charity_form_label_message;
    public static int charityFormLabelNote = com.calnono.one.pl.app.R.id.charity_form_label_note;
    public static int charityFormLabelReference = com.calnono.one.pl.app.R.id.charity_form_label_reference;
    public static int charityFormLabelTo = com.calnono.one.pl.app.R.id.charity_form_label_to;
    public static int charityFormLabelTotal = com.calnono.one.pl.app.R.id.charity_form_label_total;
    public static int charityFormNoteIcon = com.calnono.one.pl.app.R.id.charity_form_note_icon;
    public static int charityFormSeparator = com.calnono.one.pl.app.R.id.charity_form_separator;
    /**
     * Seven charitySummary ids. Like every field here they are plain ints, so nothing at compile
     * time ties one to the view type a reader expects.
     */
    public static int charitySummaryButtons = com.calnono.one.pl.app.R.id.charity_summary_buttons;
    public static int charitySummaryContainer = com.calnono.one.pl.app.R.id.charity_summary_container;
    public static int charitySummaryDetail = com.calnono.one.pl.app.R.id.charity_summary_detail;
    public static int charitySummaryIcon = com.calnono.one.pl.app.R.id.charity_summary_icon;
    public static int charitySummaryOptionsList = com.calnono.one.pl.app.R.id.charity_summary_options_list;
    public static int charitySummarySubtitle = com.calnono.one.pl.app.R.id.charity_summary_subtitle;
    public static int charitySummaryTitle = com.calnono.one.pl.app.R.id.charity_summary_title;
    /**
     * The last three ids stand outside the charity group: two scan-pay ids, then
     * selveRiaContainer, which reads R.id.selve_ria_container.
     */
    public static int scanPayContentFrame = com.calnono.one.pl.app.R.id.scan_pay_content_frame;
    public static int scanPayTopBar = com.calnono.one.pl.app.R.id.scan_pay_top_bar;
    public static int selveRiaContainer = com.calnono.one.pl.app.R.id.selve_ria_container;
}
