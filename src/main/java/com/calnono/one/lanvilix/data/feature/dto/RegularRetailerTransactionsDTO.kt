/*
 * Describes one transaction with its amount, text, masked id and dates.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

/**
 * Only paymentDate may be null.
 */
@Keep
data class RegularRetailerTransactionsDTO(
    val amount: LanviLixAmountDTO,
    val description: String,
    val transactionDate: String,
    val paymentDate: String?,
    val maskedId: String
)
