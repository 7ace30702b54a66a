/*
 * Gives the marketplace code one place to read layout ids from the app's R, with one public static
 * int per layout, set in declaration order when the class is first initialized. Callers pass these
 * ints to inflation calls. The field names mix camel case and snake_case, each following its R
 * name, so a caller must spell each one exactly as declared.
 */
package res;

/**
 * Layout ids the marketplace reads by name; each points at the app's R. The fields are not final, so
 * uses read them at run time.
 */
public final class Layouts {
    public static int addressListItem = com.calnono.one.pl.app.R.layout.address_list_item;
    /**
     * Points at R.layout.dropdown_item, a different entry from the R.layout.drop_down_item that
     * resource.LayoutIds.dropDownItem reads. The two names differ only by an underscore, so
     * switching holders changes which layout is inflated.
     */
    public static int dropdown_item = com.calnono.one.pl.app.R.layout.dropdown_item;
    public static int editAddress = com.calnono.one.pl.app.R.layout.edit_address;
    public static int embAppSelectionFragment = com.calnono.one.pl.app.R.layout.emb_app_selection_fragment;
    public static int historyHeaderItem = com.calnono.one.pl.app.R.layout.history_header_item;
    public static int hotelListItem = com.calnono.one.pl.app.R.layout.hotel_list_item;
    public static int itemZone = com.calnono.one.pl.app.R.layout.item_zone;
    public static int parkOnTime = com.calnono.one.pl.app.R.layout.park_on_time;
    public static int privacySettings = com.calnono.one.pl.app.R.layout.privacy_settings;
    public static int profileAddressList = com.calnono.one.pl.app.R.layout.profile_address_list;
    public static int providerItem = com.calnono.one.pl.app.R.layout.provider_item;
    public static int quantityItem = com.calnono.one.pl.app.R.layout.quantity_item;
    public static int roomListItem = com.calnono.one.pl.app.R.layout.room_list_item;
    /**
     * taxi_details, ticket_item, tickets_list and transport_ticket_details keep snake_case Java
     * names that read the same as their R entries. Renaming a layout file renames its R.layout
     * field, and this line stops compiling until it is changed to match.
     */
    public static int taxi_details = com.calnono.one.pl.app.R.layout.taxi_details;
    public static int ticket_item = com.calnono.one.pl.app.R.layout.ticket_item;
    public static int tickets_list = com.calnono.one.pl.app.R.layout.tickets_list;
    public static int transport_ticket_details = com.calnono.one.pl.app.R.layout.transport_ticket_details;
    public static int vas_parking_area_selection_view = com.calnono.one.pl.app.R.layout.vas_parking_area_selection_view;
    public static int vas_parking_areas_map_fragment = com.calnono.one.pl.app.R.layout.vas_parking_areas_map_fragment;
    public static int vas_parking_finish_options_button = com.calnono.one.pl.app.R.layout.vas_parking_finish_options_button;
    public static int vas_parking_finish_options_dialog = com.calnono.one.pl.app.R.layout.vas_parking_finish_options_dialog;
    public static int vas_parking_fragment = com.calnono.one.pl.app.R.layout.vas_parking_fragment;
    public static int vas_parking_info_tile_fragment = com.calnono.one.pl.app.R.layout.vas_parking_info_tile_fragment;
    public static int vas_parking_other_time_tile = com.calnono.one.pl.app.R.layout.vas_parking_other_time_tile;
    public static int vas_parking_registration_number_repeat_dialog = com.calnono.one.pl.app.R.layout.vas_parking_registration_number_repeat_dialog;
    public static int vas_parking_stop_fragment = com.calnono.one.pl.app.R.layout.vas_parking_stop_fragment;
    public static int vas_parking_summary_dialog = com.calnono.one.pl.app.R.layout.vas_parking_summary_dialog;
    public static int vas_parking_time_tile = com.calnono.one.pl.app.R.layout.vas_parking_time_tile;
    public static int vas_parking_until_i_end_tile = com.calnono.one.pl.app.R.layout.vas_parking_until_i_end_tile;
    public static int vas_parking_widget = com.calnono.one.pl.app.R.layout.vas_parking_widget;
}
