/*
 * Holds the icon URL and offer id for one carousel offer.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

data class OptionItem(
    val urlIcon: String,
    val offerId: String,
)
