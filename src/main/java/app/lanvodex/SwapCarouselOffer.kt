/*
 * Pairs an optional offer with a mutable position that starts at 0.
 */
package app.lanvodex

data class SwapCarouselOffer(
    val offer: RealTimeOffer? = null,
    var position: Int = 0
)
