package legacyresources;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class LegacyLayouts {
    public static int activityMain = com.calnono.one.pl.app.R.layout.activity_main;
    public static int checkablePgProductHeaderView = com.calnono.one.pl.app.R.layout.checkable_pg_product_header_view;
    public static int dialogBubble = com.calnono.one.pl.app.R.layout.dialog_bubble;
    public static int dialogFullscreenFloatingBannerView = com.calnono.one.pl.app.R.layout.dialog_fullscreen_floating_banner_view;
    public static int dialogNorteToInfoTooltip = com.calnono.one.pl.app.R.layout.dialog_norte_to_info_tooltip;
    public static int dialogPopupOfferBottomBanner = com.calnono.one.pl.app.R.layout.dialog_popup_offer_bottom_banner;
    public static int dialogRalvaRen = com.calnono.one.pl.app.R.layout.dialog_ralva_ren;
}
