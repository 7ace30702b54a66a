/*
 * Holds one nullable current total amount for pension balances.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PensionsTotalBalancesDTO(
    val totalCurrent: CurrencyAmountDTO? = null,
)
