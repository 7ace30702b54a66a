/*
 * Carousel entry holding an offer, its render type, an optional tag, and a flag that appends the
 * position to the tag.
 */
package app.lanvodex.carousel

import app.lanvodex.RealTimeOffer
import app.lanvodex.Render

data class RealTimeOfferCarouselItem(
    val offer: RealTimeOffer,
    val renderTypeItem: Render,
    val tag: String? = null,
    val isTagWithPosition: Boolean = false
)
