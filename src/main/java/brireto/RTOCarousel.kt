/*
 * Holds the default labels for a carousel's two side zones and its pager.
 */
package brireto

data class RTOCarousel(
    val arrowLeft: CharSequence = "ClickableZoneLeft",
    val arrowRight: CharSequence = "ClickableZoneRight",
    val viewPager: CharSequence = "carouselViewPager"
)
