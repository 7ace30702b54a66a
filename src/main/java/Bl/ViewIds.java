/*
 * Gives a second set of view ids short static names, each field copying one int from R.id when the
 * class loads. Some of these are the same R.id entries that other holders read: footerText is
 * R.id.footer_text, as in LoadingTipsIds, and topBar is R.id.top_bar, as in the alertsresources
 * ViewIds. Those pairs start out holding equal numbers.
 */
package Bl;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    /**
     * accountList is R.id.account_list, a different entry from accounts_list, which the BP holder
     * reads as accountsList; the two names differ by one letter.
     */
    public static int accountList = com.calnono.one.pl.app.R.id.account_list;
    public static int amountDivider = com.calnono.one.pl.app.R.id.amount_divider;
    public static int amountGroup = com.calnono.one.pl.app.R.id.amount_group;
    public static int applyButton = com.calnono.one.pl.app.R.id.apply_button;
    public static int contentFrame = com.calnono.one.pl.app.R.id.content_frame;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int dateRangeBinding = com.calnono.one.pl.app.R.id.date_range_binding;
    public static int dateRangeGroup = com.calnono.one.pl.app.R.id.date_range_group;
    public static int expenseIncomeTabs = com.calnono.one.pl.app.R.id.expense_income_tabs;
    public static int filterIcon = com.calnono.one.pl.app.R.id.filter_icon;
    /**
     * Holds the same number as LoadingTipsIds.footerText, so a lookup through either holder in the
     * same hierarchy finds the same view.
     */
    public static int footerDivider = com.calnono.one.pl.app.R.id.footer_divider;
    public static int footerText = com.calnono.one.pl.app.R.id.footer_text;
    public static int headerBinding = com.calnono.one.pl.app.R.id.header_binding;
    public static int headerDivider = com.calnono.one.pl.app.R.id.header_divider;
    public static int iconImage = com.calnono.one.pl.app.R.id.icon_image;
    public static int labelBarrier = com.calnono.one.pl.app.R.id.label_barrier;
    public static int linkedAccountSummaryDetail = com.calnono.one.pl.app.R.id.linked_account_summary_detail;
    public static int maxAmountInput = com.calnono.one.pl.app.R.id.max_amount_input;
    public static int minAmountInput = com.calnono.one.pl.app.R.id.min_amount_input;
    public static int minAmountLabel = com.calnono.one.pl.app.R.id.min_amount_label;
    public static int operativeButtons = com.calnono.one.pl.app.R.id.operative_buttons;
    public static int optionsList = com.calnono.one.pl.app.R.id.options_list;
    public static int pager = com.calnono.one.pl.app.R.id.pager;
    public static int periodDivider = com.calnono.one.pl.app.R.id.period_divider;
    public static int productList = com.calnono.one.pl.app.R.id.product_list;
    public static int productSelectionTitle = com.calnono.one.pl.app.R.id.product_selection_title;
    public static int resultText = com.calnono.one.pl.app.R.id.result_text;
    public static int scrollContainer = com.calnono.one.pl.app.R.id.scroll_container;
    public static int searchInput = com.calnono.one.pl.app.R.id.search_input;
    public static int sectionDivider = com.calnono.one.pl.app.R.id.section_divider;
    public static int shortcutsGroup = com.calnono.one.pl.app.R.id.shortcuts_group;
    public static int spacer = com.calnono.one.pl.app.R.id.spacer;
    public static int subtitleText = com.calnono.one.pl.app.R.id.subtitle_text;
    public static int summaryDetail = com.calnono.one.pl.app.R.id.summary_detail;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    /**
     * Starts equal to alertsresources.ViewIds.topBar, but each holder keeps its own copy, so
     * assigning to one field leaves the other unchanged.
     */
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
    /**
     * typeDivider and typeDividerBottom are two distinct ids, so a layout can hold both dividers
     * and each is found on its own.
     */
    public static int typeDivider = com.calnono.one.pl.app.R.id.type_divider;
    public static int typeDividerBottom = com.calnono.one.pl.app.R.id.type_divider_bottom;
    public static int typeGroup = com.calnono.one.pl.app.R.id.type_group;
    public static int whiteButton = com.calnono.one.pl.app.R.id.white_button;
}
