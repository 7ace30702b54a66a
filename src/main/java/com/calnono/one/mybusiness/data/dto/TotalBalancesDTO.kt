package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Model of the total balances
 *
 * @property totalCurrent Total current balance
 * @property totalHold Total held balance
 * @property totalAvailable Total available balance
 *
 */
@Keep
data class TotalBalancesDTO(
    val totalCurrent: CurrencyAmountDTO? = null,
    val totalHold: CurrencyAmountDTO? = null,
    val totalAvailable: CurrencyAmountDTO? = null
)
