/*
 * One entry of the expenses list: a date kept as a string, with its amount.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSubscriptionExpensesPeriodDTO(
    val date: String,
    val amount: GarvoVanAmountDTO
)
