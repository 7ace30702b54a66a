/*
 * Hands the app's code string resource ids, not texts; a caller turns one into text through
 * getString on a Context or Resources, which picks the text for the current locale. Most fields
 * rename the resource to camelCase, as annualPeriodLabel does for annual_period_label, while the
 * three payee_list_ fields keep the resource name. The simple name StringIds is shared with
 * app.strings, so the import must name this package.
 */
package app.resources5;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    /**
     * One of four period label ids (annual, custom, default, quarterly); alphabetical order keeps
     * the four apart.
     */
    public static int annualPeriodLabel = com.calnono.one.pl.app.R.string.annual_period_label;
    public static int budgetEntryPointButton = com.calnono.one.pl.app.R.string.budget_entry_point_button;
    public static int budgetEntryPointDescription = com.calnono.one.pl.app.R.string.budget_entry_point_description;
    public static int budgetEntryPointTitle = com.calnono.one.pl.app.R.string.budget_entry_point_title;
    public static int budgetErrorText = com.calnono.one.pl.app.R.string.budget_error_text;
    public static int customPeriodLabel = com.calnono.one.pl.app.R.string.custom_period_label;
    public static int defaultPeriodLabel = com.calnono.one.pl.app.R.string.default_period_label;
    public static int emptyStateText = com.calnono.one.pl.app.R.string.empty_state_text;
    public static int emptyStateTitle = com.calnono.one.pl.app.R.string.empty_state_title;
    /**
     * expenseAlertText and incomeAlertText are separate ids, so each alert kind reads its own
     * text.
     */
    public static int expenseAlertText = com.calnono.one.pl.app.R.string.expense_alert_text;
    public static int globalSearchHint = com.calnono.one.pl.app.R.string.global_search_hint;
    public static int incomeAlertText = com.calnono.one.pl.app.R.string.income_alert_text;
    public static int incomeProgressText = com.calnono.one.pl.app.R.string.income_progress_text;
    public static int paidProgressText = com.calnono.one.pl.app.R.string.paid_progress_text;
    public static int payee_list_add_payee_title = com.calnono.one.pl.app.R.string.payee_list_add_payee_title;
    public static int payee_list_edit_payee_title = com.calnono.one.pl.app.R.string.payee_list_edit_payee_title;
    public static int payee_list_input_page_title = com.calnono.one.pl.app.R.string.payee_list_input_page_title;
    public static int quarterlyPeriodLabel = com.calnono.one.pl.app.R.string.quarterly_period_label;
    public static int spentProgressText = com.calnono.one.pl.app.R.string.spent_progress_text;
}
