/*
 * Request body that pairs one transaction's target codes with two non-null flags,
 * updatePastTransactionsIndicator and updateFutureTransactionsIndicator, which extend the change
 * to past or future transactions.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexRecategorizeV2RequestDTO (
        @SerializedName("transaction")
        val transaction: TorlaDexRecategorizeTransactionDTO,
        @SerializedName("updatePastTransactionsIndicator")
        val updatePastTransactionsIndicator: Boolean,
        @SerializedName("updateFutureTransactionsIndicator")
        val updateFutureTransactionsIndicator: Boolean
)
