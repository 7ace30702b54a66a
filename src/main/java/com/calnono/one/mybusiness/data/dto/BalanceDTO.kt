/*
 * Carries one balance: its amount, credit or debit indicator, type code and description, last
 * update date and countervalue amount, each defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class BalanceDTO(
    val amount: CurrencyAmountDTO? = null,
    val creditDebitIndicator: String? = null,
    val typeCode: String? = null,
    val typeDescription: String? = null,
    val lastUpdateDate: String? = null,
    val countervalueAmount: CurrencyAmountDTO? = null
)
