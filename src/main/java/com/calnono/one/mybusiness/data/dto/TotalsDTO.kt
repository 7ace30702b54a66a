/*
 * Groups the visible, hidden and total balance amounts; each is nullable and defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class TotalsDTO(
    val yourVisibleBalance: CurrencyAmountDTO? = null,
    val yourHiddenBalance: CurrencyAmountDTO? = null,
    val yourTotalBalance: CurrencyAmountDTO? = null
)
