/*
 * Pairs the FAQ rows with one click callback that takes an Int and a Boolean.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

data class FaqComposeModel(
    val faqsItems: List<FaqItem>,
    val onFaqItemClick: (Int, Boolean) -> Unit,
)
