/*
 * Holds the layout resource ids that the lanvodex view bindings pass to LayoutInflater.inflate,
 * plus further ids copied from the app's R.layout. The fields are public static but not final, so
 * javac does not inline them; each inflate call reads the field's current value, and assigning one
 * at run time changes what every later inflate builds.
 */
package com.calnono.one.lanvodex.ui;

/**
 * Each binding inflates exactly one of these layouts, then looks up that layout's children by ids
 * from LanvoDexViewIds.
 */
public final class LanvoDexLayoutIds {

    /**
     * Read by FragmentRtoBannerIconMenuContainerBinding; the layout's root must be a
     * ConstraintLayout holding bannerIcon and bannerIconMenuView.
     */
    public static int bannerIconMenuLayout = 2131624429;
    /**
     * Read by FragmentRtoInterstitialContainerBinding; needs a ConstraintLayout root with an
     * interstitialContainer FrameLayout.
     */
    public static int interstitialLayout = 2131624430;
    /**
     * Read by FragmentWebViewContainerBinding; its root must be a LinearLayout holding the
     * webViewTopBar and webViewContainer ids.
     */
    public static int webViewLayout = 2131624513;
    /**
     * Read by ItemRealtimeOfferShortcutCarouselBinding; must contain a carouselItemView under a
     * ConstraintLayout root.
     */
    public static int shortcutCarouselItemLayout = 2131624634;
    /**
     * Read by ItemRealtimeOfferViewBinding, which looks up the same carouselItemView id as the
     * shortcut item.
     */
    public static int realTimeOfferItemLayout = 2131624635;
    /**
     * Read by RtoBottomSheetBinding; the root doubles as that binding's contentLayout.
     */
    public static int bottomSheetLayout = 2131624855;
    public static int realTimeOfferLayoutG = 2131625274;
    public static int realTimeOfferLayoutH = 2131625407;
    public static int realTimeOfferLayoutI = 2131625408;
    public static int realTimeOfferLayoutJ = 2131625514;
    public static int realTimeOfferLayoutK = 2131625515;
    public static int realTimeOfferLayoutL = 2131625516;
    public static int realTimeOfferLayoutM = 2131625517;
    public static int realTimeOfferLayoutN = 2131625518;
    public static int realTimeOfferLayoutO = 2131625520;
    public static int realTimeOfferLayoutP = 2131625521;
    public static int realTimeOfferLayoutQ = 2131625522;
    public static int realTimeOfferLayoutR = 2131625523;
    public static int realTimeOfferLayoutS = 2131625525;
    public static int realTimeOfferLayoutT = 2131625526;
    public static int realTimeOfferLayoutU = 2131625527;
    public static int realTimeOfferLayoutV = 2131625528;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int viewBannerOfferTemplateTwo = com.calnono.one.pl.app.R.layout.view_banner_offer_template_two;
    public static int viewIconBannerActionLinkOffer = com.calnono.one.pl.app.R.layout.view_icon_banner_action_link_offer;
    public static int viewIconBannerOffer = com.calnono.one.pl.app.R.layout.view_icon_banner_offer;
    public static int viewRealtimeOffer = com.calnono.one.pl.app.R.layout.view_realtime_offer;
    public static int viewRealtimeOfferCarrousel = com.calnono.one.pl.app.R.layout.view_realtime_offer_carrousel;
    public static int viewRealtimeOfferCarrouselItem = com.calnono.one.pl.app.R.layout.view_realtime_offer_carrousel_item;
    public static int viewRealtimeOfferShortcutCarrousel = com.calnono.one.pl.app.R.layout.view_realtime_offer_shortcut_carrousel;
    public static int viewRealtimeOfferSwapCarrousel = com.calnono.one.pl.app.R.layout.view_realtime_offer_swap_carrousel;
    public static int viewRtoBottomSheetInterstitial = com.calnono.one.pl.app.R.layout.view_rto_bottom_sheet_interstitial;
    public static int viewRtoExtendedIconBanner = com.calnono.one.pl.app.R.layout.view_rto_extended_icon_banner;
    public static int viewRtoImageBanner = com.calnono.one.pl.app.R.layout.view_rto_image_banner;
    public static int viewRtoImageBannerForSwap = com.calnono.one.pl.app.R.layout.view_rto_image_banner_for_swap;
    public static int viewRtoInterstitial = com.calnono.one.pl.app.R.layout.view_rto_interstitial;
    public static int viewRtoInterstitialMediaError = com.calnono.one.pl.app.R.layout.view_rto_interstitial_media_error;
    public static int viewRtoInterstitialThreeButtons = com.calnono.one.pl.app.R.layout.view_rto_interstitial_three_buttons;
    public static int viewRtoInterstitialTwoButtons = com.calnono.one.pl.app.R.layout.view_rto_interstitial_two_buttons;
    // (end of the names added for the importers)
}
