/*
 * Holds one merchant entry: three amount objects, dates kept as plain strings, a periodicity enum
 * value and a list of payment methods; being a data class, it compares by value and can be copied
 * field by field.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

/**
 * Five fields are declared nullable; every other constructor parameter is a non-null Kotlin type.
 */
@Keep
data class BillsAndSubscriptionMerchantDTO(
    val id: String,
    val annualAmount: GarvoVanAmountDTO,
    val brandName: String,
    val brandLogoUrl: String,
    val cancellationUrl: String,
    val currentMonthAmount: GarvoVanAmountDTO,
    val currentYearAmount: GarvoVanAmountDTO,
    val firstPayment: String,
    val lastPaymentDate: String,
    val nextExpectedPayment: String?,
    val isOldRegularPayment: Boolean?,
    val paymentMethods: List<BillsAndSubscriptionPaymentMethodDTO>,
    val periodicity: BillsAndSubscriptionMerchantPeriodicityDTO,
    val periodicityDescription: String?,
    val planName: String,
    val renewInDays: Int?,
    val type: String,
    val typeDescription: String?
)
