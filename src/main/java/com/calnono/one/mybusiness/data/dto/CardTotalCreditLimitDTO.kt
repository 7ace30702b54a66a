/*
 * Wraps a card's total credit limit as a single optional currency amount.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardTotalCreditLimitDTO(
    val amount: CurrencyAmountDTO? = null
)
