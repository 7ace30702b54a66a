/*
 * Holds named int constants for view ids from the app's R.id, read by the code in package pgres.
 * Values are copied from R when the class initializes. Because the fields are not final, they can
 * be reassigned at run time, and each read sees the current value.
 */
package pgres;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int actionLink = com.calnono.one.pl.app.R.id.action_link;
    public static int appBarBackground = com.calnono.one.pl.app.R.id.app_bar_background;
    public static int appBarLayout = com.calnono.one.pl.app.R.id.app_bar_layout;
    public static int backButton = com.calnono.one.pl.app.R.id.back_button;
    public static int coordinatorLayout = com.calnono.one.pl.app.R.id.coordinator_layout;
    public static int headerContainer = com.calnono.one.pl.app.R.id.header_container;
    public static int logoImage = com.calnono.one.pl.app.R.id.logo_image;
    public static int notificationCompose = com.calnono.one.pl.app.R.id.notification_compose;
    /**
     * pelmeTor and shortcutsRto keep their resource names as they stand, turned to camel case like
     * the other fields.
     */
    public static int pelmeTor = com.calnono.one.pl.app.R.id.pelme_tor;
    public static int recyclerView = com.calnono.one.pl.app.R.id.recycler_view;
    public static int revealView = com.calnono.one.pl.app.R.id.reveal_view;
    public static int searchBar = com.calnono.one.pl.app.R.id.search_bar;
    public static int segmentGroup = com.calnono.one.pl.app.R.id.segment_group;
    public static int segmentLayout = com.calnono.one.pl.app.R.id.segment_layout;
    public static int segmentText = com.calnono.one.pl.app.R.id.segment_text;
    public static int shortcutsRto = com.calnono.one.pl.app.R.id.shortcuts_rto;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
    /**
     * Same R.id.top_bar as PersonalAreaViewIds.topBar.
     */
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
