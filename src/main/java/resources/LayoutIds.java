package resources;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int accountBalanceText = com.calnono.one.pl.app.R.id.account_balance_text;
    public static int accountDetailText = com.calnono.one.pl.app.R.id.account_detail_text;
    public static int accountNumberText = com.calnono.one.pl.app.R.id.account_number_text;
    public static int accountSubtitleText = com.calnono.one.pl.app.R.id.account_subtitle_text;
    public static int accountTitleText = com.calnono.one.pl.app.R.id.account_title_text;
    public static int arrowEndIcon = com.calnono.one.pl.app.R.id.arrow_end_icon;
    public static int arrowFirstLabel = com.calnono.one.pl.app.R.id.arrow_first_label;
    public static int arrowSecondLabel = com.calnono.one.pl.app.R.id.arrow_second_label;
    public static int arrowStartIcon = com.calnono.one.pl.app.R.id.arrow_start_icon;
    public static int codeDashImage = com.calnono.one.pl.app.R.id.code_dash_image;
    public static int dateFirstOption = com.calnono.one.pl.app.R.id.date_first_option;
    public static int dateLabelText = com.calnono.one.pl.app.R.id.date_label_text;
    public static int dateOptionGroup = com.calnono.one.pl.app.R.id.date_option_group;
    public static int dateSecondOption = com.calnono.one.pl.app.R.id.date_second_option;
    public static int descriptionText = com.calnono.one.pl.app.R.id.description_text;
    public static int errorIcon = com.calnono.one.pl.app.R.id.error_icon;
    public static int errorRetryButton = com.calnono.one.pl.app.R.id.error_retry_button;
    public static int errorTitleText = com.calnono.one.pl.app.R.id.error_title_text;
    public static int formAccountLayout = com.calnono.one.pl.app.R.id.form_account_layout;
    public static int formArrowIcon = com.calnono.one.pl.app.R.id.form_arrow_icon;
    public static int formBankNameText = com.calnono.one.pl.app.R.id.form_bank_name_text;
    public static int formDetailsLayout = com.calnono.one.pl.app.R.id.form_details_layout;
    public static int formSubtitleText = com.calnono.one.pl.app.R.id.form_subtitle_text;
    public static int formTitleText = com.calnono.one.pl.app.R.id.form_title_text;
    public static int snackbarCloseIcon = com.calnono.one.pl.app.R.id.snackbar_close_icon;
    public static int snackbarContainer = com.calnono.one.pl.app.R.id.snackbar_container;
    public static int snackbarDivider = com.calnono.one.pl.app.R.id.snackbar_divider;
    public static int snackbarMessageText = com.calnono.one.pl.app.R.id.snackbar_message_text;
    public static int snackbarTitleText = com.calnono.one.pl.app.R.id.snackbar_title_text;
    public static int tickContentLayout = com.calnono.one.pl.app.R.id.tick_content_layout;
    public static int tickIcon = com.calnono.one.pl.app.R.id.tick_icon;
    public static int tooltipIcon = com.calnono.one.pl.app.R.id.tooltip_icon;
    public static int tooltipMessageText = com.calnono.one.pl.app.R.id.tooltip_message_text;
}
