package norteto

/**
 * Same label and icon defaults as NorteToOptionsRegistered; change both together.
 */
data class NorteToCarrouselPrefix(
    override val label: String = "NorteToCarouselLabel",
    val icon: String = "NorteToIcnCarousel"
): Labeled
