/*
 * Pairs a list of merchant DTOs with a separate integer card count.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionMonthlySubscriptionsDTO(
    val subscriptionList: List<BillsAndSubscriptionMerchantDTO>,
    val totalCards: Int
)
