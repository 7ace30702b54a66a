package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Update dates of category transactions.
 *
 * @param transactions list of transactions with their update date
 */

@Keep
data class TorlaDexCategoryTransactionsUpdateDateResponseDTO(
    @SerializedName("transactions")
    val transactions: List<TorlaDexCategoryTransactionUpdateDateDTO>
)
