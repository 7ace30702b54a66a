/*
 * Holds a card image's absolute URL and whether its background is light.
 */
package com.calnono.one.domain.model.image

data class CardImageModel(
    val absoluteUrl: String = "",
    val isLightBackground: Boolean = false
)
