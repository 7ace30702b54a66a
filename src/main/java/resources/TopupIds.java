/*
 * Gives the top-up view ids from R.id Java names in camelCase, grouped by prefix: amount, contact,
 * operator, phone, search and success. Each field copies the generated R.id integer when the class
 * is initialised, so a name removed from R stops this class compiling. The fields are not constant
 * expressions, so they cannot serve as switch case labels.
 */
package resources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class TopupIds {
    /**
     * Each Java name is its R name in camelCase; for example, amountText reads R.id.amount_text.
     * Keep that pairing when adding an id.
     */
    public static int amountIcon = com.calnono.one.pl.app.R.id.amount_icon;
    public static int amountLayout = com.calnono.one.pl.app.R.id.amount_layout;
    public static int amountText = com.calnono.one.pl.app.R.id.amount_text;
    public static int contactDetailText = com.calnono.one.pl.app.R.id.contact_detail_text;
    public static int contactIcon = com.calnono.one.pl.app.R.id.contact_icon;
    public static int contactNameText = com.calnono.one.pl.app.R.id.contact_name_text;
    public static int contactPhoneText = com.calnono.one.pl.app.R.id.contact_phone_text;
    public static int contactTypeText = com.calnono.one.pl.app.R.id.contact_type_text;
    public static int currencyText = com.calnono.one.pl.app.R.id.currency_text;
    public static int operatorIcon = com.calnono.one.pl.app.R.id.operator_icon;
    public static int operatorLayout = com.calnono.one.pl.app.R.id.operator_layout;
    public static int operatorName = com.calnono.one.pl.app.R.id.operator_name;
    /**
     * Nine ids share the phone prefix, from phoneContainer to phoneLabelText. phoneInput and
     * phoneInputLayout are separate R entries with separate integers, so swapping them still
     * compiles but yields the other id.
     */
    public static int phoneContainer = com.calnono.one.pl.app.R.id.phone_container;
    public static int phoneDivider = com.calnono.one.pl.app.R.id.phone_divider;
    public static int phoneErrorText = com.calnono.one.pl.app.R.id.phone_error_text;
    public static int phoneFrame = com.calnono.one.pl.app.R.id.phone_frame;
    public static int phoneHintText = com.calnono.one.pl.app.R.id.phone_hint_text;
    public static int phoneIcon = com.calnono.one.pl.app.R.id.phone_icon;
    public static int phoneInput = com.calnono.one.pl.app.R.id.phone_input;
    public static int phoneInputLayout = com.calnono.one.pl.app.R.id.phone_input_layout;
    public static int phoneLabelText = com.calnono.one.pl.app.R.id.phone_label_text;
    public static int searchClearIcon = com.calnono.one.pl.app.R.id.search_clear_icon;
    public static int searchDivider = com.calnono.one.pl.app.R.id.search_divider;
    public static int searchIcon = com.calnono.one.pl.app.R.id.search_icon;
    public static int searchInput = com.calnono.one.pl.app.R.id.search_input;
    public static int searchInputLayout = com.calnono.one.pl.app.R.id.search_input_layout;
    /**
     * Seven success ids close the class. Like every field here they are plain ints, so nothing at
     * compile time checks that a reader uses one with a view of the matching type.
     */
    public static int successIconImage = com.calnono.one.pl.app.R.id.success_icon_image;
    public static int successLayout = com.calnono.one.pl.app.R.id.success_layout;
    public static int successMessageText = com.calnono.one.pl.app.R.id.success_message_text;
    public static int successOptionsList = com.calnono.one.pl.app.R.id.success_options_list;
    public static int successSummaryButtons = com.calnono.one.pl.app.R.id.success_summary_buttons;
    public static int successSummaryDetail = com.calnono.one.pl.app.R.id.success_summary_detail;
    public static int successTitleText = com.calnono.one.pl.app.R.id.success_title_text;
}
