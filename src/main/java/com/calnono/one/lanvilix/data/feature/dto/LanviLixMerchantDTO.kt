/*
 * Holds one recurring merchant's data as an immutable record. Amounts use LanviLixAmountDTO, card
 * details come as a list of LanviLixPaymentMethodDTO, and dates stay as strings.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixMerchantDTO (
    val id: String,
    val annualAmount: LanviLixAmountDTO,
    val brandName: String,
    val brandLogoUrl: String,
    val cancellationUrl: String?,
    val currentMonthAmount: LanviLixAmountDTO,
    val currentYearAmount: LanviLixAmountDTO,
    val firstPayment: String,
    val lastPaymentDate: String,
    val nextExpectedPayment: String?,
    val isOldRegularPayment: Boolean?,
    val paymentMethods: List<LanviLixPaymentMethodDTO>,
    val periodicity: LanviLixMerchantPeriodicityDTO?,
    val periodicityDescription: String?,
    val planName: String?,
    val renewInDays: Int?,
    val type: String,
    val typeDescription: String?,
    val numTransactionsThisMonth: Int?,
    val numTransactionsThisYear: Int?,
    val totalExpenses: LanviLixAmountDTO
)
