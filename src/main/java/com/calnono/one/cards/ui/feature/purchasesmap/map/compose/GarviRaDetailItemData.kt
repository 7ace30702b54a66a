/*
 * Carries the five values the detail column shows: an AmountModel plus four ready-to-display
 * strings.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map.compose

import com.calnono.one.domain.model.common.AmountModel

data class GarviRaDetailItemData(
    val concept: String,
    val address: String,
    val cardAlias: String,
    val amount: AmountModel,
    val date: String
)
