/*
 * Holder of view identifiers as public static ints. The lettered fields are fixed literals in four
 * interleaved series: capital letters, capital letters ending in 0, Small letters, and Small
 * letters ending in 0. The named fields at the end are copied from R.id when this class
 * initializes. None of the fields is final, so any of them can be reassigned at runtime and none
 * can serve as a switch case label.
 */
package app.ids.main;

public final class WidgetIds {
    /**
     * The plain capital series starts here at 0x7f0b09be and rises one per letter, with gaps after
     * D, N and X. Its first value follows widgetIdSmallZ (0x7f0b09bd), and widgetIdZ (0x7f0b09db)
     * is followed by widgetIdSmallA0 (0x7f0b09dc).
     */
    public static int widgetIdA = 0x7f0b09be;

    /**
     * The capital fields ending in 0 run consecutively from A0 at 0x7f0b191c through H0 at
     * 0x7f0b1923. This run continues the Small 0-suffixed series, whose widgetIdSmallZ0 is
     * 0x7f0b191b.
     */
    public static int widgetIdA0 = 0x7f0b191c;

    public static int widgetIdB = 0x7f0b09bf;

    public static int widgetIdB0 = 0x7f0b191d;

    public static int widgetIdC = 0x7f0b09c0;

    public static int widgetIdC0 = 0x7f0b191e;

    public static int widgetIdD = 0x7f0b09c1;

    public static int widgetIdD0 = 0x7f0b191f;

    public static int widgetIdE = 0x7f0b09c4;

    public static int widgetIdE0 = 0x7f0b1920;

    public static int widgetIdF = 0x7f0b09c5;

    public static int widgetIdF0 = 0x7f0b1921;

    public static int widgetIdG = 0x7f0b09c6;

    public static int widgetIdG0 = 0x7f0b1922;

    public static int widgetIdH = 0x7f0b09c7;

    public static int widgetIdH0 = 0x7f0b1923;

    public static int widgetIdI = 0x7f0b09c8;

    /**
     * widgetIdI0 stands apart from that run, at 0x7f0b1a49, and J through Z have no 0-suffixed
     * partner.
     */
    public static int widgetIdI0 = 0x7f0b1a49;

    public static int widgetIdJ = 0x7f0b09c9;

    public static int widgetIdK = 0x7f0b09ca;

    public static int widgetIdL = 0x7f0b09cb;

    public static int widgetIdM = 0x7f0b09cc;

    public static int widgetIdN = 0x7f0b09cd;

    public static int widgetIdO = 0x7f0b09cf;

    public static int widgetIdP = 0x7f0b09d0;

    public static int widgetIdQ = 0x7f0b09d1;

    public static int widgetIdR = 0x7f0b09d2;

    public static int widgetIdS = 0x7f0b09d3;

    public static int widgetIdT = 0x7f0b09d4;

    public static int widgetIdU = 0x7f0b09d5;

    public static int widgetIdV = 0x7f0b09d6;

    public static int widgetIdW = 0x7f0b09d7;

    public static int widgetIdX = 0x7f0b09d8;

    public static int widgetIdY = 0x7f0b09da;

    public static int widgetIdZ = 0x7f0b09db;

    /**
     * The Small series spreads widely over A through J and runs consecutively from K (0x7f0b09a9)
     * through R (0x7f0b09b0) and again from S through X. Its 0-suffixed partners also jump between
     * separate ranges, so neighbouring letters say nothing about neighbouring values.
     */
    public static int widgetIdSmallA = 0x7f0b0369;

    public static int widgetIdSmallA0 = 0x7f0b09dc;

    public static int widgetIdSmallB = 0x7f0b036b;

    public static int widgetIdSmallB0 = 0x7f0b09de;

    public static int widgetIdSmallC = 0x7f0b051c;

    public static int widgetIdSmallC0 = 0x7f0b09df;

    public static int widgetIdSmallD = 0x7f0b07cd;

    public static int widgetIdSmallD0 = 0x7f0b09e0;

    public static int widgetIdSmallE = 0x7f0b0868;

    public static int widgetIdSmallE0 = 0x7f0b0b30;

    public static int widgetIdSmallF = 0x7f0b0913;

    public static int widgetIdSmallF0 = 0x7f0b0b6d;

    public static int widgetIdSmallG = 0x7f0b0919;

    public static int widgetIdSmallG0 = 0x7f0b0b87;

    public static int widgetIdSmallH = 0x7f0b091a;

    public static int widgetIdSmallH0 = 0x7f0b0b8c;

    public static int widgetIdSmallI = 0x7f0b091b;

    public static int widgetIdSmallI0 = 0x7f0b0c65;

    public static int widgetIdSmallJ = 0x7f0b091c;

    public static int widgetIdSmallJ0 = 0x7f0b0c66;

    public static int widgetIdSmallK = 0x7f0b09a9;

    public static int widgetIdSmallK0 = 0x7f0b10cb;

    public static int widgetIdSmallL = 0x7f0b09aa;

    public static int widgetIdSmallL0 = 0x7f0b10cc;

    public static int widgetIdSmallM = 0x7f0b09ab;

    public static int widgetIdSmallM0 = 0x7f0b10cd;

    public static int widgetIdSmallN = 0x7f0b09ac;

    public static int widgetIdSmallN0 = 0x7f0b10ce;

    public static int widgetIdSmallO = 0x7f0b09ad;

    public static int widgetIdSmallO0 = 0x7f0b10cf;

    public static int widgetIdSmallP = 0x7f0b09ae;

    public static int widgetIdSmallP0 = 0x7f0b10d0;

    public static int widgetIdSmallQ = 0x7f0b09af;

    public static int widgetIdSmallQ0 = 0x7f0b10d1;

    public static int widgetIdSmallR = 0x7f0b09b0;

    public static int widgetIdSmallR0 = 0x7f0b10d3;

    public static int widgetIdSmallS = 0x7f0b09b5;

    public static int widgetIdSmallS0 = 0x7f0b10d4;

    public static int widgetIdSmallT = 0x7f0b09b6;

    public static int widgetIdSmallT0 = 0x7f0b10d5;

    public static int widgetIdSmallU = 0x7f0b09b7;

    public static int widgetIdSmallU0 = 0x7f0b18b8;

    public static int widgetIdSmallV = 0x7f0b09b8;

    public static int widgetIdSmallV0 = 0x7f0b1917;

    public static int widgetIdSmallW = 0x7f0b09b9;

    public static int widgetIdSmallW0 = 0x7f0b1918;

    public static int widgetIdSmallX = 0x7f0b09ba;

    public static int widgetIdSmallX0 = 0x7f0b1919;

    public static int widgetIdSmallY = 0x7f0b09bc;

    public static int widgetIdSmallY0 = 0x7f0b191a;

    public static int widgetIdSmallZ = 0x7f0b09bd;

    public static int widgetIdSmallZ0 = 0x7f0b191b;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int balanceGroup = com.calnono.one.pl.app.R.id.balance_group;
    /**
     * Each field name is the camel-case form of its R.id name, for example carousel_first_tag
     * becomes carouselFirstTag. The value is read once, when this class initializes, so it matches
     * R at that moment.
     */
    public static int carouselAmount = com.calnono.one.pl.app.R.id.carousel_amount;
    public static int carouselBalance = com.calnono.one.pl.app.R.id.carousel_balance;
    public static int carouselCard = com.calnono.one.pl.app.R.id.carousel_card;
    public static int carouselContent = com.calnono.one.pl.app.R.id.carousel_content;
    public static int carouselDate = com.calnono.one.pl.app.R.id.carousel_date;
    public static int carouselFavorite = com.calnono.one.pl.app.R.id.carousel_favorite;
    public static int carouselFirstTag = com.calnono.one.pl.app.R.id.carousel_first_tag;
    public static int carouselImage = com.calnono.one.pl.app.R.id.carousel_image;
    public static int carouselPercent = com.calnono.one.pl.app.R.id.carousel_percent;
    public static int carouselPrice = com.calnono.one.pl.app.R.id.carousel_price;
    public static int carouselSecondTag = com.calnono.one.pl.app.R.id.carousel_second_tag;
    public static int carouselShare = com.calnono.one.pl.app.R.id.carousel_share;
    public static int carouselSubtitle = com.calnono.one.pl.app.R.id.carousel_subtitle;
    public static int carouselTags = com.calnono.one.pl.app.R.id.carousel_tags;
    public static int carouselTitle = com.calnono.one.pl.app.R.id.carousel_title;
    public static int collapsedHeaderButtons = com.calnono.one.pl.app.R.id.collapsed_header_buttons;
    public static int detailsDivider = com.calnono.one.pl.app.R.id.details_divider;
    public static int detailsFirstFlow = com.calnono.one.pl.app.R.id.details_first_flow;
    public static int detailsFirstLabel = com.calnono.one.pl.app.R.id.details_first_label;
    public static int detailsFirstValue = com.calnono.one.pl.app.R.id.details_first_value;
    public static int detailsFooterText = com.calnono.one.pl.app.R.id.details_footer_text;
    public static int detailsHeaderFlow = com.calnono.one.pl.app.R.id.details_header_flow;
    public static int detailsHeaderText = com.calnono.one.pl.app.R.id.details_header_text;
    public static int detailsItemAction = com.calnono.one.pl.app.R.id.details_item_action;
    public static int detailsItemTitle = com.calnono.one.pl.app.R.id.details_item_title;
    public static int detailsItemValue = com.calnono.one.pl.app.R.id.details_item_value;
    public static int detailsLayout = com.calnono.one.pl.app.R.id.details_layout;
    public static int detailsSecondFlow = com.calnono.one.pl.app.R.id.details_second_flow;
    public static int detailsSecondLabel = com.calnono.one.pl.app.R.id.details_second_label;
    public static int detailsSecondValue = com.calnono.one.pl.app.R.id.details_second_value;
    public static int detailsThirdFlow = com.calnono.one.pl.app.R.id.details_third_flow;
    public static int detailsThirdLabel = com.calnono.one.pl.app.R.id.details_third_label;
    public static int detailsThirdValue = com.calnono.one.pl.app.R.id.details_third_value;
    public static int emptyMessage = com.calnono.one.pl.app.R.id.empty_message;
    public static int emptyTitle = com.calnono.one.pl.app.R.id.empty_title;
    public static int expandButton = com.calnono.one.pl.app.R.id.expand_button;
    public static int expandableBottomDivider = com.calnono.one.pl.app.R.id.expandable_bottom_divider;
    public static int expandableChildList = com.calnono.one.pl.app.R.id.expandable_child_list;
    public static int expandableHeader = com.calnono.one.pl.app.R.id.expandable_header;
    public static int expandableList = com.calnono.one.pl.app.R.id.expandable_list;
    public static int expandedHeaderButtons = com.calnono.one.pl.app.R.id.expanded_header_buttons;
    public static int filterBottomDivider = com.calnono.one.pl.app.R.id.filter_bottom_divider;
    public static int filterDivider = com.calnono.one.pl.app.R.id.filter_divider;
    public static int filterIcon = com.calnono.one.pl.app.R.id.filter_icon;
    public static int filterLabel = com.calnono.one.pl.app.R.id.filter_label;
    public static int filterTitle = com.calnono.one.pl.app.R.id.filter_title;
    public static int fundContainerContent = com.calnono.one.pl.app.R.id.fund_container_content;
    public static int fundContainerTopBar = com.calnono.one.pl.app.R.id.fund_container_top_bar;
    public static int fundsLabel = com.calnono.one.pl.app.R.id.funds_label;
    public static int headerDetailsIcon = com.calnono.one.pl.app.R.id.header_details_icon;
    public static int headerGroup = com.calnono.one.pl.app.R.id.header_group;
    public static int headerSubtitle = com.calnono.one.pl.app.R.id.header_subtitle;
    public static int headerTitle = com.calnono.one.pl.app.R.id.header_title;
    public static int loadingAnimation = com.calnono.one.pl.app.R.id.loading_animation;
    public static int loadingSubtitle = com.calnono.one.pl.app.R.id.loading_subtitle;
    public static int loadingTitle = com.calnono.one.pl.app.R.id.loading_title;
    public static int orderAmount = com.calnono.one.pl.app.R.id.order_amount;
    public static int orderBottomFlow = com.calnono.one.pl.app.R.id.order_bottom_flow;
    public static int orderContainer = com.calnono.one.pl.app.R.id.order_container;
    public static int orderContent = com.calnono.one.pl.app.R.id.order_content;
    public static int orderDate = com.calnono.one.pl.app.R.id.order_date;
    public static int orderDetails = com.calnono.one.pl.app.R.id.order_details;
    public static int orderDetailsLayout = com.calnono.one.pl.app.R.id.order_details_layout;
    public static int orderDivider = com.calnono.one.pl.app.R.id.order_divider;
    public static int orderGroup = com.calnono.one.pl.app.R.id.order_group;
    public static int orderIcon = com.calnono.one.pl.app.R.id.order_icon;
    public static int orderSeparator = com.calnono.one.pl.app.R.id.order_separator;
    public static int orderStatus = com.calnono.one.pl.app.R.id.order_status;
    public static int orderSubtitle = com.calnono.one.pl.app.R.id.order_subtitle;
    public static int orderTitle = com.calnono.one.pl.app.R.id.order_title;
    public static int orderTopFlow = com.calnono.one.pl.app.R.id.order_top_flow;
    public static int orderValue = com.calnono.one.pl.app.R.id.order_value;
    public static int ordersCollapsedHeader = com.calnono.one.pl.app.R.id.orders_collapsed_header;
    public static int ordersExpandedHeader = com.calnono.one.pl.app.R.id.orders_expanded_header;
    public static int ordersGroup = com.calnono.one.pl.app.R.id.orders_group;
    public static int ordersTransactionsView = com.calnono.one.pl.app.R.id.orders_transactions_view;
    public static int pelmeTor = com.calnono.one.pl.app.R.id.pelme_tor;
    public static int profitabilityIconEnd = com.calnono.one.pl.app.R.id.profitability_icon_end;
    public static int profitabilityIconStart = com.calnono.one.pl.app.R.id.profitability_icon_start;
    public static int profitabilitySubtitle = com.calnono.one.pl.app.R.id.profitability_subtitle;
    public static int profitabilityTitle = com.calnono.one.pl.app.R.id.profitability_title;
    public static int transactionsGroup = com.calnono.one.pl.app.R.id.transactions_group;
    public static int transactionsList = com.calnono.one.pl.app.R.id.transactions_list;
    public static int viewMoreLink = com.calnono.one.pl.app.R.id.view_more_link;
    public static int yearText = com.calnono.one.pl.app.R.id.year_text;
    // (end of the names added for the importers)
}
