/*
 * Holds what one CvvPanDetail row shows: title, description, their tags and an optional action
 * link.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

data class CardDetailItem(
    val title: CharSequence,
    val titleTag: String,
    val description: CharSequence,
    val descriptionContentDescription: String? = null,
    val descriptionTag: String,
    val isSingleTalkBackEnabled: Boolean = true,
    val iconItem: IconItem? = null
)
