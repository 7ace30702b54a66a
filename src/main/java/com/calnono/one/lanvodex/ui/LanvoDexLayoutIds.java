package com.calnono.one.lanvodex.ui;

/**
 * Each binding inflates exactly one of these layouts, then looks up that layout's children by ids
 * from LanvoDexViewIds.
 */
public final class LanvoDexLayoutIds {

    public static int bannerIconMenuLayout = 2131624429;
    public static int interstitialLayout = 2131624430;
    public static int webViewLayout = 2131624513;
    /**
     * shortcutCarouselItemLayout and realTimeOfferItemLayout are separate layouts, yet both must
     * contain carouselItemView.
     */
    public static int shortcutCarouselItemLayout = 2131624634;
    public static int realTimeOfferItemLayout = 2131624635;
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
}
