/*
 * Maps layout resources to static int fields named exactly as in R.layout, so each field holds
 * R.layout of the same name, and renaming or deleting a layout stops this class from compiling.
 * The simple name LayoutIds is shared with app.resourceids and app.ui.resources, so code must
 * import this package's class to reach these fields. Each value is read from R once, when the
 * class is first used.
 */
package app.resources11;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    /**
     * The withholding bottom sheet's own layout; its header and item rows are the last two fields.
     */
    public static int fragment_accounts_home_withholding_bottomsheet = com.calnono.one.pl.app.R.layout.fragment_accounts_home_withholding_bottomsheet;
    public static int fragment_detail = com.calnono.one.pl.app.R.layout.fragment_detail;
    public static int fragment_external_url_confirmation = com.calnono.one.pl.app.R.layout.fragment_external_url_confirmation;
    public static int link_item = com.calnono.one.pl.app.R.layout.link_item;
    public static int view_accounts_home_carousel_not_operative_item = com.calnono.one.pl.app.R.layout.view_accounts_home_carousel_not_operative_item;
    public static int view_accounts_home_carousel_regular_item = com.calnono.one.pl.app.R.layout.view_accounts_home_carousel_regular_item;
    public static int view_accounts_home_domicile_bottom_sheet_item = com.calnono.one.pl.app.R.layout.view_accounts_home_domicile_bottom_sheet_item;
    public static int view_accounts_home_empty = com.calnono.one.pl.app.R.layout.view_accounts_home_empty;
    public static int view_accounts_home_rto_banner_item = com.calnono.one.pl.app.R.layout.view_accounts_home_rto_banner_item;
    /**
     * The seven view_accounts_home_transactions_ fields are distinct layouts (header, item,
     * loading, scroll_loading, see_more, separator, year); like every field here they are sorted
     * alphabetically by name.
     */
    public static int view_accounts_home_transactions_header = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_header;
    public static int view_accounts_home_transactions_item = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_item;
    public static int view_accounts_home_transactions_loading = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_loading;
    public static int view_accounts_home_transactions_scroll_loading = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_scroll_loading;
    public static int view_accounts_home_transactions_see_more = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_see_more;
    public static int view_accounts_home_transactions_separator = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_separator;
    public static int view_accounts_home_transactions_year = com.calnono.one.pl.app.R.layout.view_accounts_home_transactions_year;
    public static int view_accounts_home_withholding_header = com.calnono.one.pl.app.R.layout.view_accounts_home_withholding_header;
    public static int view_accounts_home_withholding_item = com.calnono.one.pl.app.R.layout.view_accounts_home_withholding_item;
}
