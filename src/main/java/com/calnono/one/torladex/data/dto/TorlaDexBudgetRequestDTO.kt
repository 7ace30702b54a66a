/*
 * Request counterpart of TorlaDexBudgetDTO: amounts go out as nullable strings, and categories as
 * TorlaDexBudgetCategoryRequestDTO entries.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexBudgetRequestDTO(
    @SerializedName("global") val global: String?,
    @SerializedName("categories") val categories: List<TorlaDexBudgetCategoryRequestDTO>?
)
