/*
 * Holds the view ids as static ints, each copied from the app's R once, when the class is first
 * initialized. Since the fields can be reassigned, a reader that copied an int earlier keeps the
 * old id after a change, while later reads see the new one. The names fall into groups by prefix
 * (config, confirm, summary), plus a few unprefixed ids.
 */
package lorroren;

/**
 * View ids of the LorroRen (other banks) screens under the names their bindings read. Each points
 * at the app's R; the fields are not final, like the other id holders.
 */
public final class BeanDefinition2 {
    public static int cancelButton = com.calnono.one.pl.app.R.id.cancel_button;
    /**
     * The config group, a recycler view and its separator, starts here.
     */
    public static int configRecyclerView = com.calnono.one.pl.app.R.id.config_recycler_view;
    public static int configSeparatorView = com.calnono.one.pl.app.R.id.config_separator_view;
    public static int confirmButton = com.calnono.one.pl.app.R.id.confirm_button;
    /**
     * The confirm group names its layouts, icon and texts under one prefix; cancelButton and
     * confirmButton sit outside that prefix.
     */
    public static int confirmContentLayout = com.calnono.one.pl.app.R.id.confirm_content_layout;
    public static int confirmFooterLayout = com.calnono.one.pl.app.R.id.confirm_footer_layout;
    public static int confirmIconImage = com.calnono.one.pl.app.R.id.confirm_icon_image;
    public static int confirmMessageText = com.calnono.one.pl.app.R.id.confirm_message_text;
    public static int confirmTitleText = com.calnono.one.pl.app.R.id.confirm_title_text;
    public static int container = com.calnono.one.pl.app.R.id.container;
    /**
     * The summary group pairs header and footer icons with their layouts and numbers its three
     * buttons first to third.
     */
    public static int summaryAmountText = com.calnono.one.pl.app.R.id.summary_amount_text;
    public static int summaryDetailLayout = com.calnono.one.pl.app.R.id.summary_detail_layout;
    public static int summaryDetailText = com.calnono.one.pl.app.R.id.summary_detail_text;
    public static int summaryFirstButton = com.calnono.one.pl.app.R.id.summary_first_button;
    public static int summaryFooterIcon = com.calnono.one.pl.app.R.id.summary_footer_icon;
    public static int summaryFooterLayout = com.calnono.one.pl.app.R.id.summary_footer_layout;
    public static int summaryHeaderIcon = com.calnono.one.pl.app.R.id.summary_header_icon;
    public static int summaryHeaderLayout = com.calnono.one.pl.app.R.id.summary_header_layout;
    public static int summarySecondButton = com.calnono.one.pl.app.R.id.summary_second_button;
    public static int summarySubtitleText = com.calnono.one.pl.app.R.id.summary_subtitle_text;
    public static int summaryThirdButton = com.calnono.one.pl.app.R.id.summary_third_button;
    public static int summaryTitleText = com.calnono.one.pl.app.R.id.summary_title_text;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
