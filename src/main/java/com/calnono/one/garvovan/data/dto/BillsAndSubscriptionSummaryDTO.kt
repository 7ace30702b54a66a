/*
 * Bills and subscriptions summary: a current date string, annual, monthly and difference amounts,
 * pelreTor entries, and a plusNumber that may be null.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSummaryDTO(
    val currentDate: String,
    val annualAmount: GarvoVanAmountDTO,
    val monthlyAmount: GarvoVanAmountDTO,
    val differenceAmount: GarvoVanAmountDTO,
    val pelreTor: List<BillsAndSubscriptionSummaryMerchantDTO>,
    val plusNumber: Int?
)
