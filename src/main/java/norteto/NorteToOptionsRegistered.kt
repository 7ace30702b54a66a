/*
 * Keeps label and icon defaults matching NorteToCarrouselPrefix, plus a second icon.
 */
package norteto

data class NorteToOptionsRegistered(
    override val label: String = "NorteToCarouselLabel",
    val icon: String = "NorteToIcnCarousel",
    val secondIcon: String = "NorteToIcnTickGray",
): Labeled
