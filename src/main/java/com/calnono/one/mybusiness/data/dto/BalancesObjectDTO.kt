/*
 * Has the same fields as BalanceDTO, minus the credit or debit indicator and the countervalue
 * amount.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class BalancesObjectDTO(
    val amount: CurrencyAmountDTO? = null,
    val typeCode: String? = null,
    val typeDescription: String? = null,
    val lastUpdateDate: String? = null
)
