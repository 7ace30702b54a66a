/*
 * Summary payload with a date string, annual, monthly and difference amounts, a list of
 * per-merchant entries and an optional number.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixSummaryDTO(
    val currentDate: String,
    val annualAmount: LanviLixAmountDTO,
    val monthlyAmount: LanviLixAmountDTO,
    val differenceAmount: LanviLixAmountDTO,
    val pelreTor: List<LanviLixSummaryMerchantDTO>,
    val plusNumber: Int?
)
