/*
 * One merchant entry for the summary list, with an id, brand name and amount, plus an optional
 * logo URL, periodicity and periodicity description.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixSummaryMerchantDTO(
    val id: String,
    val brandName: String,
    val brandLogoUrl: String?,
    val amount: LanviLixAmountDTO,
    val periodicity: String?,
    val periodicityDescription: String?
)
