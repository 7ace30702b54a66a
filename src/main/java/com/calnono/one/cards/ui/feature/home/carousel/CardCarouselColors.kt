/*
 * Bundles three tag strings and two content descriptions into one immutable value.
 */
package com.calnono.one.cards.ui.feature.home.carousel

data class CardCarouselColors(
    val containerTag: String,
    val expandableCardTag: String,
    val cardTag: String,
    val contentDescription: CharSequence,
    val aliasContentDescription: CharSequence,
)
