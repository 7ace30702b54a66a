/*
 * Groups one average amount with a list of dated period amounts.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class RegularRetailerExpenseEvolutionDTO(
    val average: LanviLixAmountDTO,
    val expenses: List<RegularRetailerExpenseEvolutionPeriodDTO>
)
