package app.settings.model

/**
 * Contract for carousel items exposing image, title and description strings.
 */
interface CarouselRow {
    val image: String
    val title: String
    val description: String
}
