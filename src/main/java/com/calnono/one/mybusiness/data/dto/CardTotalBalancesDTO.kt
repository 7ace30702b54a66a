/*
 * Groups three optional currency amounts for a card: its charged, disposed and spent totals.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardTotalBalancesDTO(
    val totalCharged: CurrencyAmountDTO? = null,
    val totalDisposed: CurrencyAmountDTO? = null,
    val totalSpent: CurrencyAmountDTO? = null
)
