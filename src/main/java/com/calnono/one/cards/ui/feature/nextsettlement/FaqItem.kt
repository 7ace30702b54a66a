/*
 * One FAQ row: its FaqModel plus whether it is currently shown expanded.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import com.calnono.one.domain.model.faq.FaqModel

data class FaqItem(
    val faqModel: FaqModel,
    val isExpanded: Boolean,
)
