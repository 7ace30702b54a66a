/*
 * Wraps the current total of security balances as a nullable currency amount.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SecurityTotalBalancesDTO(
    val totalCurrent: CurrencyAmountDTO? = null
)
