/*
 * Bundles three tag strings and an accessibility description for a debit limit.
 */
package com.calnono.one.cards.ui.feature.home.carousel

data class DebitLimitTags(
    val containerTag: String,
    val labelTag: String,
    val textTag: String,
    val contentDescription: String
)
