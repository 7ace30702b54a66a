/*
 * Pairs a Double amount with its currency string; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CurrencyAmountDTO(
    val amount: Double? = null,
    val currency: String? = null
)
