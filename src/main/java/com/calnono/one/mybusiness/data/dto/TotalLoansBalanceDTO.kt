package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Balance information for loans products.
 */
@Keep
data class TotalLoansBalanceDTO(
    val totalPrincipal: CurrencyAmountDTO? = null,
    val totalAmortization: CurrencyAmountDTO? = null,
    val totalOutstanding: CurrencyAmountDTO? = null
)
