/*
 * Holds one merchant's summary: id, brand name, optional logo URL, a required amount, and optional
 * periodicity fields.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSummaryMerchantDTO(
    val id: String,
    val brandName: String,
    val brandLogoUrl: String?,
    val amount: GarvoVanAmountDTO,
    val periodicity: String?,
    val periodicityDescription: String?
)
