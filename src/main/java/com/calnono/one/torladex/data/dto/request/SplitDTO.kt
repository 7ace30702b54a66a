/*
 * One split of an amount; amount and isParent are required, while category, description, splitId
 * and subCategory may be null.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SplitDTO(
    @c_2("amount") val amount: Double,
    @c_2("category") val category: String?,
    @c_2("description") val description: String?,
    @c_2("isParent") val isParent: Boolean,
    @c_2("splitId") val splitId: String?,
    @c_2("subCategory") val subCategory: String?
)
