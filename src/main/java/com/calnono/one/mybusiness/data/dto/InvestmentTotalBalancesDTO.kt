/*
 * Wraps the current investment total as a currency amount that may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentTotalBalancesDTO(
	val totalCurrent: CurrencyAmountDTO? = null
)
