/*
 * Serialized as financialManagerProduct in TorlaDexCategoryTransactionUpdateDateDTO, carrying a
 * product id and its type as plain Strings.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryTransactionUpdateDateFinancialManagerProductDTO(
    @c_2("productId") val productId: String,
    @c_2("type") val type: String
)
