/*
 * Pairs a date string with the amount recorded for it.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class RegularRetailerExpenseEvolutionPeriodDTO(
    val date: String,
    val amount: LanviLixAmountDTO
)
