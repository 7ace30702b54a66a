/*
 * Holds the view ids that the lanvodex bindings pass to ViewBindings.findChildViewById, followed
 * by ids copied from the app's R.id. Each binding reads these public static, non-final fields at
 * bind time rather than a compiled-in constant, so reassigning one changes which view every later
 * bind looks for and, on a miss, which resource name the thrown NullPointerException reports; a
 * value that names no resource makes that getResourceName call throw Resources.NotFoundException
 * instead. Declaration order does not follow value order, for example bannerIcon's value is
 * smaller than viewIdZ's just before it, so the fields cannot be treated as a sorted range.
 */
package com.calnono.one.lanvodex.ui;

public final class LanvoDexViewIds {
    /**
     * FragmentRtoInterstitialContainerBinding looks this up into a FrameLayout, so the view
     * carrying it in interstitialLayout must be a FrameLayout or a subclass, otherwise the typed
     * assignment in bind throws ClassCastException.
     */
    public static int interstitialContainer = 2131430457;
    public static int viewIdB = 2131430533;
    public static int viewIdC = 2131430644;
    public static int viewIdD = 2131430713;
    public static int viewIdE = 2131430714;
    public static int viewIdF = 2131431254;
    /**
     * Bound by RtoBottomSheetBinding as an ImageButton and checked before bottomSheetContent, so
     * if both are absent the error names this id.
     */
    public static int bottomSheetCloseButton = 2131431284;
    public static int viewIdH = 2131431392;
    public static int viewIdI = 2131431680;
    public static int viewIdJ = 2131432248;
    public static int viewIdK = 2131432249;
    public static int viewIdL = 2131432250;
    public static int viewIdM = 2131432251;
    public static int viewIdN = 2131432252;
    public static int viewIdO = 2131432253;
    public static int viewIdP = 2131432254;
    public static int viewIdQ = 2131432255;
    public static int viewIdR = 2131432256;
    public static int viewIdS = 2131432257;
    public static int viewIdT = 2131432258;
    public static int viewIdU = 2131432259;
    public static int viewIdV = 2131432260;
    public static int viewIdW = 2131432261;
    public static int viewIdX = 2131432262;
    public static int viewIdY = 2131432263;
    public static int viewIdZ = 2131432264;
    /**
     * Bound by FragmentRtoBannerIconMenuContainerBinding as an AppCompatImageView; it is that
     * binding's first lookup, so when it is missing the exception names it even if
     * bannerIconMenuView is also absent.
     */
    public static int bannerIcon = 2131427878;
    public static int viewIdA0 = 2131432265;
    public static int viewIdLowerB = 2131427935;
    public static int viewIdB0 = 2131432266;
    public static int viewIdLowerC = 2131427936;
    public static int viewIdC0 = 2131432267;
    public static int viewIdLowerD = 2131427973;
    public static int viewIdD0 = 2131432317;
    public static int viewIdLowerE = 2131427979;
    /**
     * Second lookup in RtoBottomSheetBinding, into a FrameLayout; reached only after
     * bottomSheetCloseButton has been found.
     */
    public static int bottomSheetContent = 2131432318;
    public static int viewIdLowerF = 2131428255;
    public static int viewIdF0 = 2131432319;
    public static int viewIdLowerG = 2131428256;
    public static int viewIdG0 = 2131432320;
    public static int viewIdLowerH = 2131428300;
    public static int viewIdH0 = 2131432326;
    public static int viewIdLowerI = 2131428304;
    public static int viewIdI0 = 2131432327;
    public static int viewIdLowerJ = 2131428317;
    public static int viewIdJ0 = 2131432329;
    public static int viewIdLowerK = 2131428366;
    public static int viewIdK0 = 2131432330;
    public static int viewIdLowerL = 2131428403;
    /**
     * Looked up as a RealTimeOfferView after bannerIcon; a view with this id but another class
     * fails the typed assignment in bind.
     */
    public static int bannerIconMenuView = 2131432336;
    public static int viewIdLowerM = 2131428406;
    public static int viewIdM0 = 2131432337;
    public static int viewIdLowerN = 2131428683;
    /**
     * Shared by ItemRealtimeOfferShortcutCarouselBinding and ItemRealtimeOfferViewBinding, each
     * resolving it to a RealTimeOfferCarouselItemView, so changing this value changes the lookup
     * in both item layouts at once.
     */
    public static int carouselItemView = 2131432342;
    public static int viewIdLowerO = 2131428832;
    /**
     * FragmentWebViewContainerBinding resolves this first, to a OneTopBar, and only then
     * webViewContainer.
     */
    public static int webViewTopBar = 2131432343;
    public static int viewIdLowerP = 2131428833;
    /**
     * Resolved to the FrameLayout exposed as contentFrame in FragmentWebViewContainerBinding.
     */
    public static int webViewContainer = 2131432344;
    public static int viewIdLowerQ = 2131429563;
    public static int viewIdQ0 = 2131432437;
    public static int viewIdLowerR = 2131429564;
    public static int viewIdR0 = 2131433302;
    public static int viewIdLowerS = 2131429565;
    public static int viewIdS0 = 2131434111;
    public static int viewIdLowerT = 2131429566;
    public static int viewIdT0 = 2131434112;
    public static int viewIdLowerU = 2131430258;
    public static int viewIdU0 = 2131434113;
    public static int viewIdLowerV = 2131430259;
    public static int viewIdLowerW = 2131430301;
    public static int viewIdLowerX = 2131430320;
    public static int viewIdLowerY = 2131430380;
    public static int viewIdLowerZ = 2131430383;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int actionLink = com.calnono.one.pl.app.R.id.action_link;
    /**
     * These copy their values from R.id fields rather than holding literals, so changing an id
     * there changes it here once rebuilt, which the literal fields above do not do.
     */
    public static int bannerBarrier = com.calnono.one.pl.app.R.id.banner_barrier;
    public static int bannerCard = com.calnono.one.pl.app.R.id.banner_card;
    public static int bannerIconImage = com.calnono.one.pl.app.R.id.banner_icon_image;
    public static int bannerImage = com.calnono.one.pl.app.R.id.banner_image;
    public static int bannerLayout = com.calnono.one.pl.app.R.id.banner_layout;
    public static int bannerOverlayImage = com.calnono.one.pl.app.R.id.banner_overlay_image;
    public static int bannerTitle = com.calnono.one.pl.app.R.id.banner_title;
    public static int carrouselFirstView = com.calnono.one.pl.app.R.id.carrousel_first_view;
    public static int carrouselItemContainer = com.calnono.one.pl.app.R.id.carrousel_item_container;
    public static int carrouselPager = com.calnono.one.pl.app.R.id.carrousel_pager;
    public static int carrouselSecondView = com.calnono.one.pl.app.R.id.carrousel_second_view;
    public static int closeButton = com.calnono.one.pl.app.R.id.close_button;
    public static int extendedBannerContent = com.calnono.one.pl.app.R.id.extended_banner_content;
    public static int extendedBannerDescription = com.calnono.one.pl.app.R.id.extended_banner_description;
    public static int extendedBannerIcon = com.calnono.one.pl.app.R.id.extended_banner_icon;
    public static int extendedBannerPrimaryCard = com.calnono.one.pl.app.R.id.extended_banner_primary_card;
    public static int extendedBannerSecondaryCard = com.calnono.one.pl.app.R.id.extended_banner_secondary_card;
    public static int extendedBannerTitle = com.calnono.one.pl.app.R.id.extended_banner_title;
    public static int firstMediaError = com.calnono.one.pl.app.R.id.first_media_error;
    public static int footer = com.calnono.one.pl.app.R.id.footer;
    public static int interstitialBarrier = com.calnono.one.pl.app.R.id.interstitial_barrier;
    public static int interstitialBody = com.calnono.one.pl.app.R.id.interstitial_body;
    public static int interstitialButton = com.calnono.one.pl.app.R.id.interstitial_button;
    public static int interstitialCloseButton = com.calnono.one.pl.app.R.id.interstitial_close_button;
    public static int interstitialContent = com.calnono.one.pl.app.R.id.interstitial_content;
    public static int interstitialDescription = com.calnono.one.pl.app.R.id.interstitial_description;
    public static int interstitialFirstImage = com.calnono.one.pl.app.R.id.interstitial_first_image;
    public static int interstitialFooter = com.calnono.one.pl.app.R.id.interstitial_footer;
    public static int interstitialImage = com.calnono.one.pl.app.R.id.interstitial_image;
    public static int interstitialLoader = com.calnono.one.pl.app.R.id.interstitial_loader;
    public static int interstitialMedia = com.calnono.one.pl.app.R.id.interstitial_media;
    public static int interstitialPrimaryLoader = com.calnono.one.pl.app.R.id.interstitial_primary_loader;
    public static int interstitialPrimaryMediaError = com.calnono.one.pl.app.R.id.interstitial_primary_media_error;
    public static int interstitialScroll = com.calnono.one.pl.app.R.id.interstitial_scroll;
    public static int interstitialSecondImage = com.calnono.one.pl.app.R.id.interstitial_second_image;
    public static int interstitialSecondaryLoader = com.calnono.one.pl.app.R.id.interstitial_secondary_loader;
    public static int interstitialSecondaryMediaError = com.calnono.one.pl.app.R.id.interstitial_secondary_media_error;
    public static int interstitialSpace = com.calnono.one.pl.app.R.id.interstitial_space;
    public static int interstitialTitle = com.calnono.one.pl.app.R.id.interstitial_title;
    public static int interstitialVideo = com.calnono.one.pl.app.R.id.interstitial_video;
    public static int logoImage = com.calnono.one.pl.app.R.id.logo_image;
    public static int mediaErrorIcon = com.calnono.one.pl.app.R.id.media_error_icon;
    public static int mediaErrorText = com.calnono.one.pl.app.R.id.media_error_text;
    public static int offerContainer = com.calnono.one.pl.app.R.id.offer_container;
    public static int primaryButton = com.calnono.one.pl.app.R.id.primary_button;
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    public static int secondMediaError = com.calnono.one.pl.app.R.id.second_media_error;
    public static int secondaryButton = com.calnono.one.pl.app.R.id.secondary_button;
    public static int templateBarrier = com.calnono.one.pl.app.R.id.template_barrier;
    public static int templateCard = com.calnono.one.pl.app.R.id.template_card;
    public static int templateContainer = com.calnono.one.pl.app.R.id.template_container;
    public static int templateDescription = com.calnono.one.pl.app.R.id.template_description;
    public static int templateIcon = com.calnono.one.pl.app.R.id.template_icon;
    public static int templateImage = com.calnono.one.pl.app.R.id.template_image;
    public static int templateLayout = com.calnono.one.pl.app.R.id.template_layout;
    public static int templateSubtitle = com.calnono.one.pl.app.R.id.template_subtitle;
    public static int templateTitle = com.calnono.one.pl.app.R.id.template_title;
    public static int threeButtonsContainer = com.calnono.one.pl.app.R.id.three_buttons_container;
    public static int threeButtonsFirst = com.calnono.one.pl.app.R.id.three_buttons_first;
    public static int threeButtonsLink = com.calnono.one.pl.app.R.id.three_buttons_link;
    public static int threeButtonsSecond = com.calnono.one.pl.app.R.id.three_buttons_second;
    public static int twoButtonsFirst = com.calnono.one.pl.app.R.id.two_buttons_first;
    public static int twoButtonsSecond = com.calnono.one.pl.app.R.id.two_buttons_second;
    // (end of the names added for the importers)
}
