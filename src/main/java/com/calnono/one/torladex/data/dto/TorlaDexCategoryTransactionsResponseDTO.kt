package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Transactions of a category.
 *
 * @param transactionsTotal number of transactions in the category
 * @param amountTotal total amount of the transactions
 * @param list list of transactions for the given category
 * @param scaId SCA identifier, null when not sent
 */

@Keep
data class TorlaDexCategoryTransactionsResponseDTO(
    @SerializedName("transactionsTotal")
    val transactionsTotal: Int,
    @SerializedName("amountTotal")
    val amountTotal: TorlaDexAmountDTO,
    @SerializedName("list")
    val list: List<TorlaDexCategoryTransactionDTO>?,
    @SerializedName("scaId")
    val scaId: String? = null
)
