package app.resids;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int actionsRecyclerview = com.calnono.one.pl.app.R.id.actions_recyclerview;
    public static int globalSearchCta = com.calnono.one.pl.app.R.id.global_search_cta;
    public static int gotoTopFab = com.calnono.one.pl.app.R.id.goto_top_fab;
    public static int moreResultsFab = com.calnono.one.pl.app.R.id.more_results_fab;
    public static int movementsTitle = com.calnono.one.pl.app.R.id.movements_title;
    public static int resultsRecyclerview = com.calnono.one.pl.app.R.id.results_recyclerview;
    public static int resultsTitleWrapper = com.calnono.one.pl.app.R.id.results_title_wrapper;
    public static int searchActionsWrapper = com.calnono.one.pl.app.R.id.search_actions_wrapper;
    public static int searchResultsNestedscrollview = com.calnono.one.pl.app.R.id.search_results_nestedscrollview;
    public static int searchResultsRecyclerview = com.calnono.one.pl.app.R.id.search_results_recyclerview;
    public static int searchResultsWrapper = com.calnono.one.pl.app.R.id.search_results_wrapper;
    public static int searchSpace = com.calnono.one.pl.app.R.id.search_space;
    public static int secondaryGroup = com.calnono.one.pl.app.R.id.secondary_group;
    public static int sectionTitle = com.calnono.one.pl.app.R.id.section_title;
    public static int suggestionsGroup = com.calnono.one.pl.app.R.id.suggestions_group;
    public static int tabLayout = com.calnono.one.pl.app.R.id.tab_layout;
}
