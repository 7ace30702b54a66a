/*
 * Pairs a list of recurring merchants with a count of cards.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixMonthlyDTO (
    val regularRetailerList: List<LanviLixMerchantDTO>,
    val totalCards: Int
)
