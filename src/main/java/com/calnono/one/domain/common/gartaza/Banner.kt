package com.calnono.one.domain.common.gartaza

/**
 * The image of an offer: its size in pixels (0 when the file does not say), address and the text
 * read out for it.
 */
data class Banner(
    val width: Int,
    val height: Int,
    val url: String,
    val accessibilityDescription: String
)
