/*
 * Holds, as static int fields named in camelCase, the string resource ids of the R.string entries
 * whose snake_case names use the same words, listed in alphabetical order. The values are read
 * from R when the class is initialised; the fields are not final, so an assignment by any caller
 * changes the id that every later reader gets.
 */
package strings;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class CorePresentationResourceIds {
    public static int amountLabel = com.calnono.one.pl.app.R.string.amount_label;
    public static int conceptLabel = com.calnono.one.pl.app.R.string.concept_label;
    public static int destinationAccountLabel = com.calnono.one.pl.app.R.string.destination_account_label;
    public static int destinationCountryLabel = com.calnono.one.pl.app.R.string.destination_country_label;
    /**
     * goToGlobalPositionButton, goToSendMoneyButton and helpUsButton, together with
     * summaryButtonsListTitle further down, are the button ids of this holder.
     */
    public static int goToGlobalPositionButton = com.calnono.one.pl.app.R.string.go_to_global_position_button;
    public static int goToSendMoneyButton = com.calnono.one.pl.app.R.string.go_to_send_money_button;
    public static int helpUsButton = com.calnono.one.pl.app.R.string.help_us_button;
    public static int melmeRenType = com.calnono.one.pl.app.R.string.melme_ren_type;
    public static int nextExecutionDateLabel = com.calnono.one.pl.app.R.string.next_execution_date_label;
    public static int originAccountLabel = com.calnono.one.pl.app.R.string.origin_account_label;
    /**
     * periodicDefaultConcept and periodicSummaryTitle have scheduled counterparts further down,
     * scheduledDefaultConcept and scheduledSummaryTitle, kept apart only by the alphabetical
     * order.
     */
    public static int periodicDefaultConcept = com.calnono.one.pl.app.R.string.periodic_default_concept;
    public static int periodicSummaryTitle = com.calnono.one.pl.app.R.string.periodic_summary_title;
    public static int periodicTransferType = com.calnono.one.pl.app.R.string.periodic_transfer_type;
    /**
     * Eight periodicity ids follow, from annual to weekly; periodicityLabel sits among them only
     * because of the alphabetical order.
     */
    public static int periodicityAnnual = com.calnono.one.pl.app.R.string.periodicity_annual;
    public static int periodicityBimonthly = com.calnono.one.pl.app.R.string.periodicity_bimonthly;
    public static int periodicityFixed = com.calnono.one.pl.app.R.string.periodicity_fixed;
    public static int periodicityHalfYearly = com.calnono.one.pl.app.R.string.periodicity_half_yearly;
    public static int periodicityLabel = com.calnono.one.pl.app.R.string.periodicity_label;
    public static int periodicityMonthly = com.calnono.one.pl.app.R.string.periodicity_monthly;
    public static int periodicityOther = com.calnono.one.pl.app.R.string.periodicity_other;
    public static int periodicityTrimonthly = com.calnono.one.pl.app.R.string.periodicity_trimonthly;
    public static int periodicityWeekly = com.calnono.one.pl.app.R.string.periodicity_weekly;
    /**
     * The four permissionDialog ids cover one dialog's title, its description and its positive and
     * negative buttons.
     */
    public static int permissionDialogDescription = com.calnono.one.pl.app.R.string.permission_dialog_description;
    public static int permissionDialogNegativeButton = com.calnono.one.pl.app.R.string.permission_dialog_negative_button;
    public static int permissionDialogPositiveButton = com.calnono.one.pl.app.R.string.permission_dialog_positive_button;
    public static int permissionDialogTitle = com.calnono.one.pl.app.R.string.permission_dialog_title;
    public static int removeStandingOrderToolbarTitle = com.calnono.one.pl.app.R.string.remove_standing_order_toolbar_title;
    public static int scheduledDefaultConcept = com.calnono.one.pl.app.R.string.scheduled_default_concept;
    public static int scheduledSummaryTitle = com.calnono.one.pl.app.R.string.scheduled_summary_title;
    /**
     * startDateLabel and unlimitedEndDate, together with nextExecutionDateLabel above, are the
     * date ids of this holder.
     */
    public static int startDateLabel = com.calnono.one.pl.app.R.string.start_date_label;
    public static int summaryButtonsListTitle = com.calnono.one.pl.app.R.string.summary_buttons_list_title;
    public static int transferTypeLabel = com.calnono.one.pl.app.R.string.transfer_type_label;
    public static int unlimitedEndDate = com.calnono.one.pl.app.R.string.unlimited_end_date;
}
