/*
 * Gson request body that cancels a scheduled transaction, wrapping the transaction's id and date
 * string in a nested key object.
 */
package com.calnono.one.pl.data.remote.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelScheduledTransactionRequestDTO(
    @SerializedName("key")
    val key: TransactionKeyDTO
) {

    @Keep
    data class TransactionKeyDTO(
        @SerializedName("id")
        val id: Int,
        @SerializedName("date")
        val date: String
    )
}
