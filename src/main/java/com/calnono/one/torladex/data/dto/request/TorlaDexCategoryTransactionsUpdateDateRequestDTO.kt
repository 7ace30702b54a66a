/*
 * Request body pairing one updateDate string with a list of transaction ids. Both are nullable,
 * with no defaults.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryTransactionsUpdateDateRequestDTO(
    @c_2("updateDate")
    val updateDate: String?,
    @c_2("transactionId")
    val transactionId: List<String>?
)
