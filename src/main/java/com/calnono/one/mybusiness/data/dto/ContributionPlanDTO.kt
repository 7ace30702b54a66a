/*
 * Wraps one optional total invested amount, expressed as a currency value.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ContributionPlanDTO(
    val totalInvestedAmount: CurrencyAmountDTO? = null
)
