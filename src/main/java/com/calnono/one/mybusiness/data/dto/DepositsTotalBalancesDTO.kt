/*
 * Carries current, profit and available totals as three nullable currency amounts, each defaulting
 * to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositsTotalBalancesDTO(
    val totalCurrent: CurrencyAmountDTO? = null,
    val totalProfit: CurrencyAmountDTO? = null,
    val totalAvailable: CurrencyAmountDTO? = null
)
