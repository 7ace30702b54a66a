/*
 * Gives a set of view ids short static names. Each field copies one int from the app's generated
 * R.id when the class is first loaded, and code reads the field where it would otherwise read
 * R.id. A field holds only that copied number, so a later write to it changes what every following
 * reader gets, while R.id itself stays as it is.
 */
package BP;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    /**
     * Each name is the R.id entry's name in camel case, so account_selection_content gives
     * accountSelectionContent; keep that rule when adding an id so the two can be matched by eye.
     */
    public static int accountSelectionContent = com.calnono.one.pl.app.R.id.account_selection_content;
    public static int accountSelectionFirstIcon = com.calnono.one.pl.app.R.id.account_selection_first_icon;
    public static int accountSelectionLabel = com.calnono.one.pl.app.R.id.account_selection_label;
    public static int accountSelectionSecondIcon = com.calnono.one.pl.app.R.id.account_selection_second_icon;
    public static int accountSelectionSecondList = com.calnono.one.pl.app.R.id.account_selection_second_list;
    public static int accountSelectionTitle = com.calnono.one.pl.app.R.id.account_selection_title;
    public static int accountsList = com.calnono.one.pl.app.R.id.accounts_list;
    /**
     * An R.id value is not tied to one layout: findViewById on a view returns the first descendant
     * carrying that id, so these ids only tell views apart within the hierarchy they are looked up
     * in.
     */
    public static int confirmationButton = com.calnono.one.pl.app.R.id.confirmation_button;
    public static int confirmationLabel = com.calnono.one.pl.app.R.id.confirmation_label;
    public static int confirmationScroll = com.calnono.one.pl.app.R.id.confirmation_scroll;
    public static int confirmationSummaryDetail = com.calnono.one.pl.app.R.id.confirmation_summary_detail;
    public static int countrySelector = com.calnono.one.pl.app.R.id.country_selector;
    public static int frameContainer = com.calnono.one.pl.app.R.id.frame_container;
    public static int genericEdit = com.calnono.one.pl.app.R.id.generic_edit;
    public static int inputContent = com.calnono.one.pl.app.R.id.input_content;
    public static int inputImage = com.calnono.one.pl.app.R.id.input_image;
    public static int inputLabel = com.calnono.one.pl.app.R.id.input_label;
    public static int inputScroll = com.calnono.one.pl.app.R.id.input_scroll;
    public static int numericInput = com.calnono.one.pl.app.R.id.numeric_input;
    public static int operativeHeader = com.calnono.one.pl.app.R.id.operative_header;
    public static int priceLabel = com.calnono.one.pl.app.R.id.price_label;
    public static int priceValue = com.calnono.one.pl.app.R.id.price_value;
    public static int pricesContainer = com.calnono.one.pl.app.R.id.prices_container;
    public static int pricesRecycler = com.calnono.one.pl.app.R.id.prices_recycler;
    /**
     * Renaming or removing one of these ids in the resources also removes its R.id constant, so
     * the matching field here stops compiling until it is changed too.
     */
    public static int specialPricesAmount = com.calnono.one.pl.app.R.id.special_prices_amount;
    public static int specialPricesBottomLayout = com.calnono.one.pl.app.R.id.special_prices_bottom_layout;
    public static int specialPricesCurrency = com.calnono.one.pl.app.R.id.special_prices_currency;
    public static int specialPricesDivider = com.calnono.one.pl.app.R.id.special_prices_divider;
    public static int specialPricesFirstSection = com.calnono.one.pl.app.R.id.special_prices_first_section;
    public static int specialPricesFooter = com.calnono.one.pl.app.R.id.special_prices_footer;
    public static int specialPricesIcon = com.calnono.one.pl.app.R.id.special_prices_icon;
    public static int specialPricesNote = com.calnono.one.pl.app.R.id.special_prices_note;
    public static int specialPricesSecondSection = com.calnono.one.pl.app.R.id.special_prices_second_section;
    public static int specialPricesSubtitle = com.calnono.one.pl.app.R.id.special_prices_subtitle;
    public static int specialPricesTitle = com.calnono.one.pl.app.R.id.special_prices_title;
    public static int specialPricesTopLayout = com.calnono.one.pl.app.R.id.special_prices_top_layout;
    public static int summaryButtons = com.calnono.one.pl.app.R.id.summary_buttons;
    public static int summaryIcon = com.calnono.one.pl.app.R.id.summary_icon;
    public static int summaryLabel = com.calnono.one.pl.app.R.id.summary_label;
    public static int summaryOptionsList = com.calnono.one.pl.app.R.id.summary_options_list;
    public static int summaryTitle = com.calnono.one.pl.app.R.id.summary_title;
    public static int transferButton = com.calnono.one.pl.app.R.id.transfer_button;
    /**
     * transferSummaryDetail and confirmationSummaryDetail are separate R.id entries, so both
     * summary details can sit in one hierarchy and still be found apart.
     */
    public static int transferSummaryDetail = com.calnono.one.pl.app.R.id.transfer_summary_detail;
}
