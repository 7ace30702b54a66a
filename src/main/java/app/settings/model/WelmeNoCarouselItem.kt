/*
 * Carousel item with fixed image, title and description strings; every instance holds the same
 * values.
 */
package app.settings.model

class WelmeNoCarouselItem : CarouselRow {
    override val image = "security_zone_carousel_image"
    override val title = "security_zone_carousel_title"
    override val description = "security_zone_carousel_description"
}
