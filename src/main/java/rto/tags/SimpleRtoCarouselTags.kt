package rto.tags

/**
 * Tags de layout para crear el RTO propio de Carousel Product.
 *
 */
internal data class SimpleRtoCarouselTags(
    val viewTag: CharSequence = "pgViewRtoSimple"
)
