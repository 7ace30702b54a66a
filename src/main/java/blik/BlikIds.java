/*
 * Holds the view ids of the BLIK screens as static ints, copied from the app's R when the class is
 * first loaded. The fields run in alphabetical order, so shared prefixes keep the ids of one
 * screen or dialog together: bank accounts, check create, check details, checks, pin and remove
 * number.
 */
package blik;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class BlikIds {
    /**
     * The fields are not final, so they are not compile-time constants. A switch statement cannot
     * use them as case labels, and code that matches a view id against them must compare with if
     * and else.
     */
    public static int bankAccountsList = com.calnono.one.pl.app.R.id.bank_accounts_list;
    public static int bankAccountsMessageText = com.calnono.one.pl.app.R.id.bank_accounts_message_text;
    /**
     * The check create fields cover one form: a label, a hint, amount and text inputs, a spinner
     * and the continue button.
     */
    public static int checkCreateAmountInput = com.calnono.one.pl.app.R.id.check_create_amount_input;
    public static int checkCreateContinueButton = com.calnono.one.pl.app.R.id.check_create_continue_button;
    public static int checkCreateFormLayout = com.calnono.one.pl.app.R.id.check_create_form_layout;
    public static int checkCreateHintText = com.calnono.one.pl.app.R.id.check_create_hint_text;
    public static int checkCreateLabelText = com.calnono.one.pl.app.R.id.check_create_label_text;
    public static int checkCreateSpinner = com.calnono.one.pl.app.R.id.check_create_spinner;
    public static int checkCreateTextInput = com.calnono.one.pl.app.R.id.check_create_text_input;
    /**
     * The check details ids name the rows of one detail view, from amount to status, plus its
     * primary and secondary buttons and its scroll container.
     */
    public static int checkDetailsAmount = com.calnono.one.pl.app.R.id.check_details_amount;
    public static int checkDetailsContainer = com.calnono.one.pl.app.R.id.check_details_container;
    public static int checkDetailsDate = com.calnono.one.pl.app.R.id.check_details_date;
    public static int checkDetailsGroup = com.calnono.one.pl.app.R.id.check_details_group;
    public static int checkDetailsHeader = com.calnono.one.pl.app.R.id.check_details_header;
    public static int checkDetailsPrimaryButton = com.calnono.one.pl.app.R.id.check_details_primary_button;
    public static int checkDetailsRecipient = com.calnono.one.pl.app.R.id.check_details_recipient;
    public static int checkDetailsReference = com.calnono.one.pl.app.R.id.check_details_reference;
    public static int checkDetailsScrollContainer = com.calnono.one.pl.app.R.id.check_details_scroll_container;
    public static int checkDetailsSecondaryButton = com.calnono.one.pl.app.R.id.check_details_secondary_button;
    public static int checkDetailsStatus = com.calnono.one.pl.app.R.id.check_details_status;
    /**
     * Besides the list, refresh layout and tabs, the checks screen has separate ids for its error,
     * placeholder, loading and retry views.
     */
    public static int checksErrorView = com.calnono.one.pl.app.R.id.checks_error_view;
    public static int checksList = com.calnono.one.pl.app.R.id.checks_list;
    public static int checksLoadingAnimation = com.calnono.one.pl.app.R.id.checks_loading_animation;
    public static int checksPlaceholderView = com.calnono.one.pl.app.R.id.checks_placeholder_view;
    public static int checksRefreshLayout = com.calnono.one.pl.app.R.id.checks_refresh_layout;
    public static int checksRetryButton = com.calnono.one.pl.app.R.id.checks_retry_button;
    public static int checksTabs = com.calnono.one.pl.app.R.id.checks_tabs;
    /**
     * divider has no screen prefix. Android gives every layout id of the same name one R value, so
     * this id matches a divider view in any layout that declares it.
     */
    public static int divider = com.calnono.one.pl.app.R.id.divider;
    /**
     * pinInput and pinConfirmInput are separate ids, so a lookup by one never finds the other
     * view.
     */
    public static int pinConfirmButton = com.calnono.one.pl.app.R.id.pin_confirm_button;
    public static int pinConfirmInput = com.calnono.one.pl.app.R.id.pin_confirm_input;
    public static int pinContentLayout = com.calnono.one.pl.app.R.id.pin_content_layout;
    public static int pinErrorText = com.calnono.one.pl.app.R.id.pin_error_text;
    public static int pinFooterText = com.calnono.one.pl.app.R.id.pin_footer_text;
    public static int pinIconImage = com.calnono.one.pl.app.R.id.pin_icon_image;
    public static int pinInput = com.calnono.one.pl.app.R.id.pin_input;
    public static int pinScrollContainer = com.calnono.one.pl.app.R.id.pin_scroll_container;
    public static int pinSubtitleText = com.calnono.one.pl.app.R.id.pin_subtitle_text;
    public static int pinTitleText = com.calnono.one.pl.app.R.id.pin_title_text;
    /**
     * These ids share the remove number prefix: text views for amount, body, footer and title,
     * plus a content layout and a scroll view.
     */
    public static int removeNumberAmountText = com.calnono.one.pl.app.R.id.remove_number_amount_text;
    public static int removeNumberBodyText = com.calnono.one.pl.app.R.id.remove_number_body_text;
    public static int removeNumberContentLayout = com.calnono.one.pl.app.R.id.remove_number_content_layout;
    public static int removeNumberFooterText = com.calnono.one.pl.app.R.id.remove_number_footer_text;
    public static int removeNumberScrollView = com.calnono.one.pl.app.R.id.remove_number_scroll_view;
    public static int removeNumberTitleText = com.calnono.one.pl.app.R.id.remove_number_title_text;
}
