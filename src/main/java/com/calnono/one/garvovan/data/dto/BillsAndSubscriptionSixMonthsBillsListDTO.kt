/*
 * Holds one entry of a six-months bills page; unlike BillsAndSubscriptionPaymentItem, situation is
 * non-null and issuerBIC is added.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSixMonthsBillsListDTO(
    val id: String,
    val brandName: String,
    val currentMonthAmount: GarvoVanAmountDTO,
    val paymentMethods: List<PaymentMethodsDTO>,
    val lastPaymentDate: String,
    val type: String,
    val chargeAccount: String,
    val situation: String,
    val issuerBIC: String
)
