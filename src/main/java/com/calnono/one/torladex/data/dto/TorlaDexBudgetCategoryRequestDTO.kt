/*
 * Sends one category's budget in a request; category is required, while budget goes out as a
 * nullable string.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexBudgetCategoryRequestDTO(
    @SerializedName("category") val category: String,
    @SerializedName("budget") val budget: String?
)
