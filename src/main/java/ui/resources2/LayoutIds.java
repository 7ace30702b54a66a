/*
 * Gives the app's code one place to read layout resource ids by name: each public static int is
 * assigned from R.layout when the class is first initialized, in declaration order, and callers
 * read the field wherever they need a layout id. A reference to a layout that R lacks stops this
 * class from compiling, so a layout removed from the resources must be removed here too. Since no
 * field is final, any code may assign a new id, and every read after that sees the new value
 * instead of R's.
 */
package ui.resources2;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    /**
     * Most names here copy the layout's resource name exactly, so renaming a layout file means
     * changing both the field and its right-hand side, plus every caller that reads the field by
     * name.
     */
    public static int custom_bottom_sheet = com.calnono.one.pl.app.R.layout.custom_bottom_sheet;
    public static int custom_checkbox_view = com.calnono.one.pl.app.R.layout.custom_checkbox_view;
    public static int fragment_bottom_sheet_example = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_example;
    public static int fragment_legacy_one_alert_bottom_sheet = com.calnono.one.pl.app.R.layout.fragment_legacy_one_alert_bottom_sheet;
    public static int loader_with_toolbar_dialog = com.calnono.one.pl.app.R.layout.loader_with_toolbar_dialog;
    public static int one_bar_chart_view = com.calnono.one.pl.app.R.layout.one_bar_chart_view;
    public static int one_bar_chart_view_item = com.calnono.one.pl.app.R.layout.one_bar_chart_view_item;
    public static int one_bar_linear_graph_view = com.calnono.one.pl.app.R.layout.one_bar_linear_graph_view;
    public static int one_bar_linear_graph_view_item = com.calnono.one.pl.app.R.layout.one_bar_linear_graph_view_item;
    public static int one_carousel_compose_view_item = com.calnono.one.pl.app.R.layout.one_carousel_compose_view_item;
    public static int one_double_bar_chart_view_item = com.calnono.one.pl.app.R.layout.one_double_bar_chart_view_item;
    public static int one_exchange_rate_amount_view = com.calnono.one.pl.app.R.layout.one_exchange_rate_amount_view;
    /**
     * Here the field's name and the layout differ: a read of one_footer_help_view gives the id of
     * one_quate_tra_view, so a rename on either side must keep this pairing instead of matching
     * names.
     */
    public static int one_footer_help_view = com.calnono.one.pl.app.R.layout.one_quate_tra_view;
    public static int one_home_options_view = com.calnono.one.pl.app.R.layout.one_home_options_view;
    public static int one_home_options_view_item = com.calnono.one.pl.app.R.layout.one_home_options_view_item;
    public static int one_iban_destination_country_view = com.calnono.one.pl.app.R.layout.one_iban_destination_country_view;
    public static int one_input_action_view = com.calnono.one.pl.app.R.layout.one_input_action_view;
    public static int one_input_amount_view = com.calnono.one.pl.app.R.layout.one_input_amount_view;
    public static int one_input_code_view = com.calnono.one.pl.app.R.layout.one_input_code_view;
    public static int one_input_date_view = com.calnono.one.pl.app.R.layout.one_input_date_view;
    public static int one_input_iban_view = com.calnono.one.pl.app.R.layout.one_input_iban_view;
    public static int one_input_regular_view = com.calnono.one.pl.app.R.layout.one_input_regular_view;
    public static int one_input_search_view = com.calnono.one.pl.app.R.layout.one_input_search_view;
    public static int one_input_select_dropdown_transparent_view = com.calnono.one.pl.app.R.layout.one_input_select_dropdown_transparent_view;
    public static int one_input_select_dropdown_view = com.calnono.one.pl.app.R.layout.one_input_select_dropdown_view;
    public static int one_input_select_view = com.calnono.one.pl.app.R.layout.one_input_select_view;
    public static int one_link_view = com.calnono.one.pl.app.R.layout.one_link_view;
    public static int one_operative_summary_item_view = com.calnono.one.pl.app.R.layout.one_operative_summary_item_view;
    public static int one_period_selector_view = com.calnono.one.pl.app.R.layout.one_period_selector_view;
    public static int one_product_carousel = com.calnono.one.pl.app.R.layout.one_product_carousel;
    public static int one_product_home_transactions_space = com.calnono.one.pl.app.R.layout.one_product_home_transactions_space;
    public static int one_share_summary_account_item_view = com.calnono.one.pl.app.R.layout.one_share_summary_account_item_view;
    public static int one_share_summary_amount_item_view = com.calnono.one.pl.app.R.layout.one_share_summary_amount_item_view;
    public static int one_share_summary_header_item_view = com.calnono.one.pl.app.R.layout.one_share_summary_header_item_view;
    public static int one_share_summary_info_item_view = com.calnono.one.pl.app.R.layout.one_share_summary_info_item_view;
    public static int one_share_summary_view = com.calnono.one.pl.app.R.layout.one_share_summary_view;
    public static int one_summary_list_footer_view = com.calnono.one.pl.app.R.layout.one_summary_list_footer_view;
    public static int one_summary_list_view_item = com.calnono.one.pl.app.R.layout.one_summary_list_view_item;
    public static int one_summary_list_view_link = com.calnono.one.pl.app.R.layout.one_summary_list_view_link;
    /**
     * From this field to viewSelectedAccountsCard the names are camelCase with the view_ prefix
     * folded in, as viewOneProductInfoCard for view_one_product_info_card; no snake_case alias
     * exists for these, so callers must use this form.
     */
    public static int viewOneProductInfoCard = com.calnono.one.pl.app.R.layout.view_one_product_info_card;
    public static int viewOneProductSelectionCard = com.calnono.one.pl.app.R.layout.view_one_product_selection_card;
    public static int viewOneProductTransactionsFilter = com.calnono.one.pl.app.R.layout.view_one_product_transactions_filter;
    public static int viewOneProductTransactionsHeader = com.calnono.one.pl.app.R.layout.view_one_product_transactions_header;
    public static int viewOneProductTransactionsHeaderButtons = com.calnono.one.pl.app.R.layout.view_one_product_transactions_header_buttons;
    public static int viewOneProductTransactionsHeaderFullScreen = com.calnono.one.pl.app.R.layout.view_one_product_transactions_header_full_screen;
    public static int viewOneProductTransactionsList = com.calnono.one.pl.app.R.layout.view_one_product_transactions_list;
    public static int viewOneSummaryConfirmationDetail = com.calnono.one.pl.app.R.layout.view_one_summary_confirmation_detail;
    public static int viewSelectedAccountsCard = com.calnono.one.pl.app.R.layout.view_selected_accounts_card;
    /**
     * Snake_case resumes here and matches the resource name, except for the two entries that
     * follow.
     */
    public static int view_card_product_transactions_filter = com.calnono.one.pl.app.R.layout.view_card_product_transactions_filter;
    /**
     * Like one_footer_help_view, the name says footer_help while the id read is that of
     * view_one_quate_tra_faq_list_item.
     */
    public static int view_one_footer_help_faq_list_item = com.calnono.one.pl.app.R.layout.view_one_quate_tra_faq_list_item;
    /**
     * Same pairing for the video item: view_one_footer_help_video_item holds the id of
     * view_one_quate_tra_video_item.
     */
    public static int view_one_footer_help_video_item = com.calnono.one.pl.app.R.layout.view_one_quate_tra_video_item;
    public static int view_one_item_carrusel = com.calnono.one.pl.app.R.layout.view_one_item_carrusel;
    public static int view_one_label_view = com.calnono.one.pl.app.R.layout.view_one_label_view;
    public static int view_one_product_home = com.calnono.one.pl.app.R.layout.view_one_product_home;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int bottom_sheet_content = com.calnono.one.pl.app.R.layout.bottom_sheet_content;
    /**
     * CamelCase returns from here, unlike bottom_sheet_content above, which keeps the resource
     * name; fallbackLayout reads fallback_layout, and the next three fold their underscores the
     * same way.
     */
    public static int fallbackLayout = com.calnono.one.pl.app.R.layout.fallback_layout;
    public static int fragmentLordaTixContainer = com.calnono.one.pl.app.R.layout.fragment_lorda_tix_container;
    /**
     * These two point at distinct layouts, spinner_dropdown_item and spinner_item. Swapping their
     * values would still compile and run without any error, so check the right-hand side when
     * editing either.
     */
    public static int spinnerDropdownItem = com.calnono.one.pl.app.R.layout.spinner_dropdown_item;
    public static int spinnerItem = com.calnono.one.pl.app.R.layout.spinner_item;
    // (end of the names added for the importers)
}
