/*
 * Holds one bill or subscription payment as immutable values; situation is the only field that may
 * be null.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionPaymentItem(
    val id: String,
    val brandName: String,
    val currentMonthAmount: GarvoVanAmountDTO,
    val paymentMethods: List<BillsAndSubscriptionPaymentMethodItemDTO>,
    val lastPaymentDate: String,
    val type: String,
    val chargeAccount: String,
    val situation: String?
)
