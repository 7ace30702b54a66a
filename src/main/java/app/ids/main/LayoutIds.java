/*
 * Holder of layout identifiers as public static ints. The lettered fields are fixed literals,
 * while the named fields below are copied from R.layout when this class initializes. None of them
 * is final, so each can be reassigned at runtime and none is a constant expression that can serve
 * as a switch case label.
 */
package app.ids.main;

public final class LayoutIds {
    /**
     * The literals run in consecutive blocks, each one higher than the last: B through D, E
     * through I, and J through W.
     */
    public static int layoutIdA = 0x7f0e013d;

    public static int layoutIdB = 0x7f0e017c;

    public static int layoutIdC = 0x7f0e017d;

    public static int layoutIdD = 0x7f0e017e;

    public static int layoutIdE = 0x7f0e0286;

    public static int layoutIdF = 0x7f0e0287;

    public static int layoutIdG = 0x7f0e0288;

    public static int layoutIdH = 0x7f0e0289;

    public static int layoutIdI = 0x7f0e028a;

    public static int layoutIdJ = 0x7f0e0599;

    public static int layoutIdK = 0x7f0e059a;

    public static int layoutIdL = 0x7f0e059b;

    public static int layoutIdM = 0x7f0e059c;

    public static int layoutIdN = 0x7f0e059d;

    public static int layoutIdO = 0x7f0e059e;

    public static int layoutIdP = 0x7f0e059f;

    public static int layoutIdQ = 0x7f0e05a0;

    public static int layoutIdR = 0x7f0e05a1;

    public static int layoutIdS = 0x7f0e05a2;

    public static int layoutIdT = 0x7f0e05a3;

    public static int layoutIdU = 0x7f0e05a4;

    public static int layoutIdV = 0x7f0e05a5;

    public static int layoutIdW = 0x7f0e05a6;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int fragmentBottomSheetProfitability = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_profitability;
    /**
     * These are plain static fields, so a class that copies one into its own field keeps that
     * copy, while code that reads LayoutIds each time sees any reassignment.
     */
    public static int fragmentFundContainer = com.calnono.one.pl.app.R.layout.fragment_fund_container;
    public static int fragmentFundHome = com.calnono.one.pl.app.R.layout.fragment_fund_home;
    public static int fragmentFundsOrdersTransactions = com.calnono.one.pl.app.R.layout.fragment_funds_orders_transactions;
    public static int itemFundCarousel = com.calnono.one.pl.app.R.layout.item_fund_carousel;
    public static int itemFundDetails = com.calnono.one.pl.app.R.layout.item_fund_details;
    public static int itemFundOrderAndTransactions = com.calnono.one.pl.app.R.layout.item_fund_order_and_transactions;
    public static int itemFundsFilter = com.calnono.one.pl.app.R.layout.item_funds_filter;
    public static int itemZenviVelMore = com.calnono.one.pl.app.R.layout.item_zenvi_vel_more;
    public static int viewFundsDetailsItem = com.calnono.one.pl.app.R.layout.view_funds_details_item;
    public static int viewFundsEmpty = com.calnono.one.pl.app.R.layout.view_funds_empty;
    public static int viewFundsExpandableItem = com.calnono.one.pl.app.R.layout.view_funds_expandable_item;
    public static int viewFundsExpandableParent = com.calnono.one.pl.app.R.layout.view_funds_expandable_parent;
    public static int viewFundsHeader = com.calnono.one.pl.app.R.layout.view_funds_header;
    public static int viewFundsHeaderDetails = com.calnono.one.pl.app.R.layout.view_funds_header_details;
    public static int viewFundsLoading = com.calnono.one.pl.app.R.layout.view_funds_loading;
    public static int viewFundsOrdersAndTransactionsDetails = com.calnono.one.pl.app.R.layout.view_funds_orders_and_transactions_details;
    public static int viewFundsOrdersAndTransactionsList = com.calnono.one.pl.app.R.layout.view_funds_orders_and_transactions_list;
    public static int viewFundsOrdersTransactionsCollapsedHeader = com.calnono.one.pl.app.R.layout.view_funds_orders_transactions_collapsed_header;
    public static int viewFundsOrdersTransactionsExpandedHeader = com.calnono.one.pl.app.R.layout.view_funds_orders_transactions_expanded_header;
    public static int viewFundsSeparatorDetails = com.calnono.one.pl.app.R.layout.view_funds_separator_details;
    public static int viewFundsTransactionsYear = com.calnono.one.pl.app.R.layout.view_funds_transactions_year;
    /**
     * Each field name is the camel-case form of its R.layout name, for example item_fund_details
     * becomes itemFundDetails.
     */
    public static int viewVelvoNiaTransactionsSeparator = com.calnono.one.pl.app.R.layout.view_velvo_nia_transactions_separator;
    // (end of the names added for the importers)
}
