package com.calnono.one.ui.compose.card

/**
 * Model that defines the resources for the card.
 *
 * @property url is the url of the image.
 * @property lottie is the resource of the lottie.
 * @property icon is the resource of the icon.
 * @property illustration is the resource of the illustration.
 */
data class VersatilResources(
    val url: String? = null,
    val lottie: Int? = null,
    val icon: Int? = null,
    val illustration: Int? = null,
)
