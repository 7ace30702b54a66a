package localization;

/**
 * String resource ids that the app's code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class StringResources {
    public static int datePickerPrimaryButton = com.calnono.one.pl.app.R.string.date_picker_primary_button;
    public static int datePickerSecondaryButton = com.calnono.one.pl.app.R.string.date_picker_secondary_button;
    public static int ibanValidationError = com.calnono.one.pl.app.R.string.iban_validation_error;
    public static int periodSelected = com.calnono.one.pl.app.R.string.chart_period_selected;
    public static int periodNotSelected = com.calnono.one.pl.app.R.string.bar_linear_graph_period_not_selected;
    public static int balanceLabel = com.calnono.one.pl.app.R.string.bar_linear_graph_balance;
    /** The lite global history's info alert (pl globalhistory GlobalHistoryLiteInfoView). */
    public static int liteInfoMessage = com.calnono.one.pl.app.R.string.global_history_lite_info_message;
    /** The lite biometrics error sheet (pl login LiteBiometricsErrorBottomSheet). */
    public static int liteBiometricsErrorTitle = com.calnono.one.pl.app.R.string.lite_biometrics_error_title;
    public static int liteBiometricsErrorDescription = com.calnono.one.pl.app.R.string.lite_biometrics_error_description;
    public static int liteBiometricsErrorButton = com.calnono.one.pl.app.R.string.lite_biometrics_error_button;
}
