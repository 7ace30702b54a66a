/*
 * Pairs current and invested amounts; InsurancesDTO holds one instance for visible and one for
 * hidden totals.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsurancesTotalBalancesDTO(
    val totalCurrent: CurrencyAmountDTO? = null,
    val totalInvested: CurrencyAmountDTO? = null,
)
