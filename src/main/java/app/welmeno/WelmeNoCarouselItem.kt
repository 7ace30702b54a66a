/*
 * Data class, so equals, hashCode and copy cover all five fields, tag included.
 */
package app.welmeno

import app.settings.model.CarouselRow

data class NewWelmeNoCoreCarouselItem(
    val offerId: String,
    val urlImage: String,
    val title: String,
    val description: String,
    val tag: CarouselRow
)
