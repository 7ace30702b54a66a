/*
 * Holds view ids from R.id, not layouts, under camelCase names for banners, bubbles, a header,
 * operative buttons and texts, popups, two containers, a snackbar and tooltips. The layout
 * resources of this package are in LegacyLayouts. The values are copied from R when the class is
 * first initialized, which happens on the first read of any field.
 */
package legacyresources;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class LegacyIds {
    /**
     * Fields are in alphabetical order of name, so related ids group by prefix: banner, bubble,
     * header, operative and popup, then the containers, the snackbar and tooltip.
     */
    public static int bannerCloseButton = com.calnono.one.pl.app.R.id.banner_close_button;
    public static int bannerImage = com.calnono.one.pl.app.R.id.banner_image;
    public static int bannerMainLayout = com.calnono.one.pl.app.R.id.banner_main_layout;
    public static int bubbleArrow = com.calnono.one.pl.app.R.id.bubble_arrow;
    public static int bubbleClose = com.calnono.one.pl.app.R.id.bubble_close;
    public static int bubbleFrame = com.calnono.one.pl.app.R.id.bubble_frame;
    public static int bubbleLayout = com.calnono.one.pl.app.R.id.bubble_layout;
    public static int bubbleText = com.calnono.one.pl.app.R.id.bubble_text;
    /**
     * The header group is the largest, with nineteen ids. Each field name is its resource name in
     * camelCase, for example header_amount_caption becomes headerAmountCaption, and a new id keeps
     * that pattern.
     */
    public static int headerAmountCaption = com.calnono.one.pl.app.R.id.header_amount_caption;
    public static int headerAmountTitle = com.calnono.one.pl.app.R.id.header_amount_title;
    public static int headerArrowIcon = com.calnono.one.pl.app.R.id.header_arrow_icon;
    public static int headerBackgroundView = com.calnono.one.pl.app.R.id.header_background_view;
    public static int headerBarrier = com.calnono.one.pl.app.R.id.header_barrier;
    public static int headerBlurredFooter = com.calnono.one.pl.app.R.id.header_blurred_footer;
    public static int headerBlurredTitle = com.calnono.one.pl.app.R.id.header_blurred_title;
    public static int headerCheckedIcon = com.calnono.one.pl.app.R.id.header_checked_icon;
    public static int headerCheckedText = com.calnono.one.pl.app.R.id.header_checked_text;
    public static int headerDetailsGroup = com.calnono.one.pl.app.R.id.header_details_group;
    public static int headerEntityIcon = com.calnono.one.pl.app.R.id.header_entity_icon;
    public static int headerFlag = com.calnono.one.pl.app.R.id.header_flag;
    public static int headerFooterCaption = com.calnono.one.pl.app.R.id.header_footer_caption;
    public static int headerFooterDivider = com.calnono.one.pl.app.R.id.header_footer_divider;
    public static int headerFooterText = com.calnono.one.pl.app.R.id.header_footer_text;
    public static int headerLayout = com.calnono.one.pl.app.R.id.header_layout;
    public static int headerLogo = com.calnono.one.pl.app.R.id.header_logo;
    public static int headerProductAlias = com.calnono.one.pl.app.R.id.header_product_alias;
    public static int headerStatusIcon = com.calnono.one.pl.app.R.id.header_status_icon;
    public static int operativeButtonsContainer = com.calnono.one.pl.app.R.id.operative_buttons_container;
    public static int operativeCancelButton = com.calnono.one.pl.app.R.id.operative_cancel_button;
    public static int operativeMessage = com.calnono.one.pl.app.R.id.operative_message;
    public static int operativeTitle = com.calnono.one.pl.app.R.id.operative_title;
    public static int popupCloseButton = com.calnono.one.pl.app.R.id.popup_close_button;
    public static int popupContentLayout = com.calnono.one.pl.app.R.id.popup_content_layout;
    public static int popupImage = com.calnono.one.pl.app.R.id.popup_image;
    public static int popupInfo = com.calnono.one.pl.app.R.id.popup_info;
    /**
     * primaryContainer and secondaryContainer carry no screen prefix, so their names alone do not
     * tell which layout declares them.
     */
    public static int primaryContainer = com.calnono.one.pl.app.R.id.primary_container;
    public static int secondaryContainer = com.calnono.one.pl.app.R.id.secondary_container;
    public static int snackbar = com.calnono.one.pl.app.R.id.snackbar;
    public static int tooltipBottomView = com.calnono.one.pl.app.R.id.tooltip_bottom_view;
    public static int tooltipItemsList = com.calnono.one.pl.app.R.id.tooltip_items_list;
    public static int tooltipMessage = com.calnono.one.pl.app.R.id.tooltip_message;
    public static int tooltipScrollView = com.calnono.one.pl.app.R.id.tooltip_scroll_view;
    /**
     * Since no field is final, callers do not get the number inlined at compile time. They read
     * the field each time, so writing a new value to any field here changes what every later
     * caller looks up.
     */
    public static int tooltipTitle = com.calnono.one.pl.app.R.id.tooltip_title;
}
