/*
 * Holds int resource identifiers as public static, non-final fields that other code reads by name,
 * so values are fetched at run time and can be reassigned. The literal part has an upper and a
 * lower run, where most letters appear in three forms: bare, with suffix 0, and with suffix 1. The
 * last part copies its values from the app's R class when this class is initialized. Most of those
 * values come from R's drawable group and some from its layout group, so the class name alone does
 * not say which R group a field comes from.
 */
package app.res;

/** Generated resource identifiers. */
public final class DrawableIds {
/**
 * Fields are grouped by letter, but their values are not: bare upper names use one span of values,
 * the 0 forms a later span, and the 1 forms a later one still, as with drawableUpperA at
 * 0x7f0e0423, A0 at 0x7f0e047f and A1 at 0x7f0e04fe.
 */
public static int drawableUpperA = 0x7f0e0423;
public static int drawableUpperA0 = 0x7f0e047f;
public static int drawableUpperA1 = 0x7f0e04fe;
/**
 * Early on, neighbouring bare letters differ by one, A at 0x7f0e0423 and B at 0x7f0e0424, but this
 * pattern breaks further down, so do not compute one identifier from another.
 */
public static int drawableUpperB = 0x7f0e0424;
public static int drawableUpperB0 = 0x7f0e048b;
public static int drawableUpperB1 = 0x7f0e04ff;
public static int drawableUpperC = 0x7f0e0425;
public static int drawableUpperC0 = 0x7f0e048c;
public static int drawableUpperC1 = 0x7f0e0500;
public static int drawableUpperD = 0x7f0e0426;
public static int drawableUpperD0 = 0x7f0e048d;
public static int drawableUpperD1 = 0x7f0e0501;
public static int drawableUpperE = 0x7f0e0427;
public static int drawableUpperE0 = 0x7f0e048e;
public static int drawableUpperE1 = 0x7f0e0502;
public static int drawableUpperF = 0x7f0e0428;
public static int drawableUpperF0 = 0x7f0e048f;
public static int drawableUpperF1 = 0x7f0e0503;
public static int drawableUpperG = 0x7f0e0429;
public static int drawableUpperG0 = 0x7f0e0492;
public static int drawableUpperG1 = 0x7f0e0504;
public static int drawableUpperH = 0x7f0e042a;
public static int drawableUpperH0 = 0x7f0e0493;
public static int drawableUpperH1 = 0x7f0e0505;
public static int drawableUpperI = 0x7f0e042b;
public static int drawableUpperI0 = 0x7f0e0494;
public static int drawableUpperI1 = 0x7f0e0508;
public static int drawableUpperJ = 0x7f0e042c;
public static int drawableUpperJ0 = 0x7f0e0495;
public static int drawableUpperJ1 = 0x7f0e050b;
public static int drawableUpperK = 0x7f0e042d;
public static int drawableUpperK0 = 0x7f0e0496;
public static int drawableUpperK1 = 0x7f0e050c;
public static int drawableUpperL = 0x7f0e042e;
public static int drawableUpperL0 = 0x7f0e0497;
public static int drawableUpperL1 = 0x7f0e050d;
public static int drawableUpperM = 0x7f0e042f;
public static int drawableUpperM0 = 0x7f0e0498;
public static int drawableUpperM1 = 0x7f0e050e;
public static int drawableUpperN = 0x7f0e0430;
public static int drawableUpperN0 = 0x7f0e0499;
public static int drawableUpperN1 = 0x7f0e050f;
/**
 * First break in the bare upper run: N holds 0x7f0e0430 and O holds 0x7f0e0434, and P then jumps
 * to 0x7f0e043c.
 */
public static int drawableUpperO = 0x7f0e0434;
/**
 * The 0 forms break here too: N0 holds 0x7f0e0499, but O0 holds 0x7f0e04b0.
 */
public static int drawableUpperO0 = 0x7f0e04b0;
public static int drawableUpperO1 = 0x7f0e0513;
public static int drawableUpperP = 0x7f0e043c;
public static int drawableUpperP0 = 0x7f0e04b1;
public static int drawableUpperP1 = 0x7f0e0514;
public static int drawableUpperQ = 0x7f0e043d;
public static int drawableUpperQ0 = 0x7f0e04b2;
public static int drawableUpperQ1 = 0x7f0e0515;
public static int drawableUpperR = 0x7f0e043e;
public static int drawableUpperR0 = 0x7f0e04b3;
public static int drawableUpperR1 = 0x7f0e0516;
public static int drawableUpperS = 0x7f0e043f;
public static int drawableUpperS0 = 0x7f0e04b4;
/**
 * S1 jumps from R1's 0x7f0e0516 to 0x7f0e0688, well past every other 1 form, so the 1 forms do not
 * share one unbroken span either.
 */
public static int drawableUpperS1 = 0x7f0e0688;
public static int drawableUpperT = 0x7f0e0440;
public static int drawableUpperT0 = 0x7f0e04b5;
public static int drawableUpperT1 = 0x7f0e0689;
public static int drawableUpperU = 0x7f0e0441;
public static int drawableUpperU0 = 0x7f0e04b6;
public static int drawableUpperU1 = 0x7f0e068a;
/**
 * From V to Z the upper run has only bare and 0 forms, with no drawableUpperV1 through
 * drawableUpperZ1, so any caller that wants a 1 form must stop at U.
 */
public static int drawableUpperV = 0x7f0e0442;
public static int drawableUpperV0 = 0x7f0e04b7;
public static int drawableUpperW = 0x7f0e0443;
public static int drawableUpperW0 = 0x7f0e04b8;
public static int drawableUpperX = 0x7f0e0445;
public static int drawableUpperX0 = 0x7f0e04b9;
public static int drawableUpperY = 0x7f0e0446;
public static int drawableUpperY0 = 0x7f0e04ba;
/**
 * drawableUpperZ at 0x7f0e0447 sits one below drawableLowerA0 at 0x7f0e0448, and Z0 at 0x7f0e04bb
 * sits one below drawableLowerA1 at 0x7f0e04bc. Sorted by value, the groups therefore interleave:
 * lower bare, upper bare, lower 0, upper 0, lower 1, upper 1.
 */
public static int drawableUpperZ = 0x7f0e0447;
public static int drawableUpperZ0 = 0x7f0e04bb;

/**
 * drawableLowerA at 0x7f0e0074 lies far below every other value here, and B through E are widely
 * spaced, so the bare lower run forms no single block at its start.
 */
public static int drawableLowerA = 0x7f0e0074;
/**
 * The lower 0 forms begin at 0x7f0e0448, directly after drawableUpperZ's 0x7f0e0447.
 */
public static int drawableLowerA0 = 0x7f0e0448;
/**
 * The lower 1 forms begin at 0x7f0e04bc, directly after drawableUpperZ0. drawableLowerZ1 at
 * 0x7f0e04fd in turn sits one below drawableUpperA1 at 0x7f0e04fe.
 */
public static int drawableLowerA1 = 0x7f0e04bc;
public static int drawableLowerB = 0x7f0e03ca;
public static int drawableLowerB0 = 0x7f0e0449;
public static int drawableLowerB1 = 0x7f0e04bd;
public static int drawableLowerC = 0x7f0e03dd;
public static int drawableLowerC0 = 0x7f0e044a;
public static int drawableLowerC1 = 0x7f0e04be;
public static int drawableLowerD = 0x7f0e03e9;
public static int drawableLowerD0 = 0x7f0e044c;
public static int drawableLowerD1 = 0x7f0e04c2;
public static int drawableLowerE = 0x7f0e0407;
public static int drawableLowerE0 = 0x7f0e0451;
public static int drawableLowerE1 = 0x7f0e04c6;
public static int drawableLowerF = 0x7f0e0408;
public static int drawableLowerF0 = 0x7f0e0452;
public static int drawableLowerF1 = 0x7f0e04d3;
/**
 * From G to Z the bare lower values rise by exactly one per letter, from G at 0x7f0e040f through H
 * at 0x7f0e0410 to Z at 0x7f0e0422, ending just below drawableUpperA. The step from F at
 * 0x7f0e0408 to G is wider, so that run starts only at G.
 */
public static int drawableLowerG = 0x7f0e040f;
public static int drawableLowerG0 = 0x7f0e0453;
public static int drawableLowerG1 = 0x7f0e04d4;
public static int drawableLowerH = 0x7f0e0410;
public static int drawableLowerH0 = 0x7f0e0454;
public static int drawableLowerH1 = 0x7f0e04d8;
public static int drawableLowerI = 0x7f0e0411;
public static int drawableLowerI0 = 0x7f0e0455;
public static int drawableLowerI1 = 0x7f0e04db;
public static int drawableLowerJ = 0x7f0e0412;
public static int drawableLowerJ0 = 0x7f0e0456;
public static int drawableLowerJ1 = 0x7f0e04e7;
public static int drawableLowerK = 0x7f0e0413;
public static int drawableLowerK0 = 0x7f0e0457;
public static int drawableLowerK1 = 0x7f0e04e8;
public static int drawableLowerL = 0x7f0e0414;
public static int drawableLowerL0 = 0x7f0e045d;
public static int drawableLowerL1 = 0x7f0e04eb;
public static int drawableLowerM = 0x7f0e0415;
public static int drawableLowerM0 = 0x7f0e045e;
public static int drawableLowerM1 = 0x7f0e04ec;
public static int drawableLowerN = 0x7f0e0416;
public static int drawableLowerN0 = 0x7f0e045f;
public static int drawableLowerN1 = 0x7f0e04ed;
public static int drawableLowerO = 0x7f0e0417;
public static int drawableLowerO0 = 0x7f0e0461;
public static int drawableLowerO1 = 0x7f0e04ee;
public static int drawableLowerP = 0x7f0e0418;
public static int drawableLowerP0 = 0x7f0e0462;
public static int drawableLowerP1 = 0x7f0e04ef;
public static int drawableLowerQ = 0x7f0e0419;
public static int drawableLowerQ0 = 0x7f0e0464;
public static int drawableLowerQ1 = 0x7f0e04f4;
public static int drawableLowerR = 0x7f0e041a;
public static int drawableLowerR0 = 0x7f0e0469;
public static int drawableLowerR1 = 0x7f0e04f5;
public static int drawableLowerS = 0x7f0e041b;
public static int drawableLowerS0 = 0x7f0e0474;
public static int drawableLowerS1 = 0x7f0e04f6;
public static int drawableLowerT = 0x7f0e041c;
public static int drawableLowerT0 = 0x7f0e0475;
public static int drawableLowerT1 = 0x7f0e04f7;
public static int drawableLowerU = 0x7f0e041d;
public static int drawableLowerU0 = 0x7f0e0476;
public static int drawableLowerU1 = 0x7f0e04f8;
public static int drawableLowerV = 0x7f0e041e;
public static int drawableLowerV0 = 0x7f0e0477;
public static int drawableLowerV1 = 0x7f0e04f9;
public static int drawableLowerW = 0x7f0e041f;
public static int drawableLowerW0 = 0x7f0e047b;
public static int drawableLowerW1 = 0x7f0e04fa;
public static int drawableLowerX = 0x7f0e0420;
public static int drawableLowerX0 = 0x7f0e047c;
public static int drawableLowerX1 = 0x7f0e04fb;
public static int drawableLowerY = 0x7f0e0421;
public static int drawableLowerY0 = 0x7f0e047d;
public static int drawableLowerY1 = 0x7f0e04fc;
public static int drawableLowerZ = 0x7f0e0422;
public static int drawableLowerZ0 = 0x7f0e047e;
/**
 * Every lower letter from A to Z has all three forms, unlike the upper run, which has no 1 forms
 * after U.
 */
public static int drawableLowerZ1 = 0x7f0e04fd;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int categoryItem = com.calnono.one.pl.app.R.drawable.category_item;
    /**
     * Unlike the literals above, these fields copy their int from R when DrawableIds is
     * initialized, so they hold R's values as read at that moment. Most Java names are camel-case
     * forms of R's underscored names; for example, categoryPage reads category_page.
     */
    public static int categoryPage = com.calnono.one.pl.app.R.drawable.category_page;
    public static int categorySection = com.calnono.one.pl.app.R.drawable.category_section;
    public static int dateHeaderLayout = com.calnono.one.pl.app.R.drawable.date_header_layout;
    public static int eventsSchedule = com.calnono.one.pl.app.R.drawable.events_schedule;
    public static int fragmentTaxiOrder = com.calnono.one.pl.app.R.drawable.fragment_taxi_order;
    public static int fundingSourceItem = com.calnono.one.pl.app.R.drawable.funding_source_item;
    public static int inProgressLayout = com.calnono.one.pl.app.R.drawable.in_progress_layout;
    public static int infoTileLayout = com.calnono.one.pl.app.R.drawable.info_tile_layout;
    public static int listHeaderIcon = com.calnono.one.pl.app.R.drawable.list_header_icon;
    public static int parkingLayout = com.calnono.one.pl.app.R.drawable.parking_layout;
    /**
     * parking_items, parking_list_item and parking_widget keep R's underscored name unchanged, so
     * code reading them must use these exact spellings instead of camel case.
     */
    public static int parking_items = com.calnono.one.pl.app.R.drawable.parking_items;
    public static int parking_list_item = com.calnono.one.pl.app.R.drawable.parking_list_item;
    public static int parking_widget = com.calnono.one.pl.app.R.drawable.parking_widget;
    public static int paymentConfirmationLayout = com.calnono.one.pl.app.R.drawable.payment_confirmation_layout;
    public static int paymentResultLayout = com.calnono.one.pl.app.R.drawable.payment_result_layout;
    public static int productItem = com.calnono.one.pl.app.R.drawable.product_item;
    public static int propertyItemLayout = com.calnono.one.pl.app.R.drawable.property_item_layout;
    public static int simpleTextItem = com.calnono.one.pl.app.R.drawable.simple_text_item;
    public static int startLayout = com.calnono.one.pl.app.R.drawable.start_layout;
    public static int suggestedProductItem = com.calnono.one.pl.app.R.drawable.suggested_product_item;
    public static int suggestionItem = com.calnono.one.pl.app.R.drawable.suggestion_item;
    public static int taxiOnTheWayLayout = com.calnono.one.pl.app.R.drawable.taxi_on_the_way_layout;
    public static int taxiOrderLayout = com.calnono.one.pl.app.R.drawable.taxi_order_layout;
    public static int taxiWaitingLayout = com.calnono.one.pl.app.R.drawable.taxi_waiting_layout;
    public static int ticketDetailsLayout = com.calnono.one.pl.app.R.drawable.ticket_details_layout;
    public static int ticketItemLayout = com.calnono.one.pl.app.R.drawable.ticket_item_layout;
    public static int ticketWidget = com.calnono.one.pl.app.R.drawable.ticket_widget;
    public static int ticketsListLayout = com.calnono.one.pl.app.R.drawable.tickets_list_layout;
    public static int tripDetailsItem = com.calnono.one.pl.app.R.drawable.trip_details_item;
    public static int tripListItem = com.calnono.one.pl.app.R.drawable.trip_list_item;
    /**
     * From here the values come from R's layout group rather than its drawable group, so check the
     * R group at each declaration instead of assuming one from this class's name.
     */
    public static int vasHighwayInvoiceListItem = com.calnono.one.pl.app.R.layout.vas_highway_invoice_list_item;
    public static int vasHighwayPaymentHeader = com.calnono.one.pl.app.R.layout.vas_highway_payment_header;
    public static int vasHighwayPaymentListItem = com.calnono.one.pl.app.R.layout.vas_highway_payment_list_item;
    public static int vasHighwayStatus = com.calnono.one.pl.app.R.layout.vas_highway_status;
    public static int vasHighwayStatusSelector = com.calnono.one.pl.app.R.layout.vas_highway_status_selector;
    public static int vasHighwayStatusesFragment = com.calnono.one.pl.app.R.layout.vas_highway_statuses_fragment;
    public static int vasHotelDescriptionSection = com.calnono.one.pl.app.R.layout.vas_hotel_description_section;
    public static int vasHotelDetailsFragment = com.calnono.one.pl.app.R.layout.vas_hotel_details_fragment;
    public static int vasHotelDetailsSectionWithGallery = com.calnono.one.pl.app.R.layout.vas_hotel_details_section_with_gallery;
    public static int vasHotelsFiltersStatusBar = com.calnono.one.pl.app.R.layout.vas_hotels_filters_status_bar;
    public static int vasHotelsFiltersStatusBarText = com.calnono.one.pl.app.R.layout.vas_hotels_filters_status_bar_text;
    public static int vasHotelsListFragment = com.calnono.one.pl.app.R.layout.vas_hotels_list_fragment;
    public static int vasItemNameWithDescription = com.calnono.one.pl.app.R.layout.vas_item_name_with_description;
    public static int vasListItemActiveTransport = com.calnono.one.pl.app.R.layout.vas_list_item_active_transport;
    public static int vasListItemActiveTransportButtonsView = com.calnono.one.pl.app.R.layout.vas_list_item_active_transport_buttons_view;
    public static int vasListItemActiveTransportTitleAndDescription = com.calnono.one.pl.app.R.layout.vas_list_item_active_transport_title_and_description;
    public static int vasListItemActiveTransportValidTo = com.calnono.one.pl.app.R.layout.vas_list_item_active_transport_valid_to;
    public static int vasListItemApp = com.calnono.one.pl.app.R.layout.vas_list_item_app;
    public static int vasListItemAutopay = com.calnono.one.pl.app.R.layout.vas_list_item_autopay;
    public static int vasListItemBuyTicketCategory = com.calnono.one.pl.app.R.layout.vas_list_item_buy_ticket_category;
    public static int vasListItemFavoruiteTicket = com.calnono.one.pl.app.R.layout.vas_list_item_favoruite_ticket;
    public static int vasListItemFullActiveParking = com.calnono.one.pl.app.R.layout.vas_list_item_full_active_parking;
    /**
     * The vas_event fields keep R's underscored names, while the vas fields just above use camel
     * case; both read from the same layout group.
     */
    public static int vas_event_categories_selection_fragment = com.calnono.one.pl.app.R.layout.vas_event_categories_selection_fragment;
    public static int vas_event_category_dialog = com.calnono.one.pl.app.R.layout.vas_event_category_dialog;
    public static int vas_event_category_item = com.calnono.one.pl.app.R.layout.vas_event_category_item;
    public static int vas_event_category_selection_list_item = com.calnono.one.pl.app.R.layout.vas_event_category_selection_list_item;
    public static int vas_event_details_fragment = com.calnono.one.pl.app.R.layout.vas_event_details_fragment;
    public static int vas_event_details_main_view = com.calnono.one.pl.app.R.layout.vas_event_details_main_view;
    public static int vas_event_filters_item = com.calnono.one.pl.app.R.layout.vas_event_filters_item;
    public static int vas_event_list_item_name = com.calnono.one.pl.app.R.layout.vas_event_list_item_name;
    public static int vas_event_list_item_place = com.calnono.one.pl.app.R.layout.vas_event_list_item_place;
    public static int vas_event_list_item_street = com.calnono.one.pl.app.R.layout.vas_event_list_item_street;
    public static int vas_event_list_subitem = com.calnono.one.pl.app.R.layout.vas_event_list_subitem;
    /**
     * This block is ordered by field name in character-code order, with capitals before
     * underscores, rather than by R group. That is why the layout-backed vas names sit between
     * drawable ones and these last four read R's drawable group again.
     */
    public static int vehicleIcon = com.calnono.one.pl.app.R.drawable.vehicle_icon;
    public static int waitingForDriverLayout = com.calnono.one.pl.app.R.drawable.waiting_for_driver_layout;
    public static int waitingForPaymentLayout = com.calnono.one.pl.app.R.drawable.waiting_for_payment_layout;
    /**
     * Each right-hand name must exist in the R group it names, or this class fails to compile, so
     * removing a resource from R means removing its line here too.
     */
    public static int widgetItemLayout = com.calnono.one.pl.app.R.drawable.widget_item_layout;
    // (end of the names added for the importers)
}
