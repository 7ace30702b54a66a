/*
 * Lists layout ids under the names the app inflates them by, each a public static int copied from
 * the app's R when the class is first initialized. The names mix camel case and snake_case.
 * resids2 declares another LayoutIds with different fields, so the import decides which set a
 * caller sees.
 */
package resource;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int amountTripleText = com.calnono.one.pl.app.R.layout.amount_triple_text;
    public static int check_box_with_links_for_wcag = com.calnono.one.pl.app.R.layout.check_box_with_links_for_wcag;
    public static int checkable_quantity_item = com.calnono.one.pl.app.R.layout.checkable_quantity_item;
    public static int date_item = com.calnono.one.pl.app.R.layout.date_item;
    /**
     * Reads R.layout.drop_down_item, not the R.layout.dropdown_item that res.Layouts.dropdown_item
     * holds. Both are plain ints, so choosing the wrong holder still compiles but inflates the
     * other layout.
     */
    public static int dropDownItem = com.calnono.one.pl.app.R.layout.drop_down_item;
    public static int postcodeInput = com.calnono.one.pl.app.R.layout.postcode_input;
    public static int repeat_order_dialog = com.calnono.one.pl.app.R.layout.repeat_order_dialog;
    public static int vas_checked_single_line_item = com.calnono.one.pl.app.R.layout.vas_checked_single_line_item;
    public static int vas_clear_input_button = com.calnono.one.pl.app.R.layout.vas_clear_input_button;
    public static int vas_container_product_params_quantity_picker = com.calnono.one.pl.app.R.layout.vas_container_product_params_quantity_picker;
    public static int vas_custom_rating_bar_small = com.calnono.one.pl.app.R.layout.vas_custom_rating_bar_small;
    /**
     * vas_date_picker, vas_date_time_dialog_content, vas_date_time_dialog_fragment and
     * vas_datetime_picker are four distinct R entries. "datetime" with and without an underscore
     * names different layouts.
     */
    public static int vas_date_picker = com.calnono.one.pl.app.R.layout.vas_date_picker;
    public static int vas_date_time_dialog_content = com.calnono.one.pl.app.R.layout.vas_date_time_dialog_content;
    public static int vas_date_time_dialog_fragment = com.calnono.one.pl.app.R.layout.vas_date_time_dialog_fragment;
    public static int vas_datetime_picker = com.calnono.one.pl.app.R.layout.vas_datetime_picker;
    public static int vas_default_error_content = com.calnono.one.pl.app.R.layout.vas_default_error_content;
    public static int vas_default_list_view = com.calnono.one.pl.app.R.layout.vas_default_list_view;
    public static int vas_default_progress_bar = com.calnono.one.pl.app.R.layout.vas_default_progress_bar;
    public static int vas_default_recycler_view = com.calnono.one.pl.app.R.layout.vas_default_recycler_view;
    public static int vas_default_slide_menu_view = com.calnono.one.pl.app.R.layout.vas_default_slide_menu_view;
    public static int vas_default_top_bar_title = com.calnono.one.pl.app.R.layout.vas_default_top_bar_title;
    public static int vas_deletable_dropdown_item = com.calnono.one.pl.app.R.layout.vas_deletable_dropdown_item;
    public static int vas_delivery_hours_day_tile = com.calnono.one.pl.app.R.layout.vas_delivery_hours_day_tile;
}
