/*
 * One subscription transaction; paymentDate may be null, and both dates stay as unparsed strings.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSubscriptionTransactionsDTO(
    val amount: GarvoVanAmountDTO,
    val description: String,
    val transactionDate: String,
    val paymentDate: String?,
    val maskedId: String
)
