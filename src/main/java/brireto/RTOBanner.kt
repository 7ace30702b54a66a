/*
 * Holds the eight default string labels for a banner's parts; the data-class copy() lets a caller
 * replace one label and keep the rest.
 */
package brireto

data class RTOBanner(
    val image: CharSequence = "imgOfferBannerTemplate",
    val title: CharSequence = "renderBannerTitle",
    val subtitle: CharSequence = "renderBannerSubtitle",
    val close: CharSequence = "oneIcnCloseBanner",
    val inlineButton: CharSequence = "renderBannerFirstCta",
    val buttonOne: CharSequence = "renderBannerSecondCta",
    val buttonTwo: CharSequence = "renderBannerThirdCta",
    val background: CharSequence = "backgroundBanner"
)
