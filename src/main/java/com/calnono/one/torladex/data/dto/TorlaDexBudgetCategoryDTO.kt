/*
 * Holds one entry of the categories list in TorlaDexBudgetDTO, with the same range, average,
 * percentage and default fields scoped to a single category.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a category that arrives without a budget or
 * bounds.
 */
@Keep
data class TorlaDexBudgetCategoryDTO(
    @SerializedName("category") val category: String?,
    @SerializedName("lower") val lower: Double?,
    @SerializedName("upper") val upper: Double?,
    @SerializedName("average") val average: Double?,
    @SerializedName("percentage") val percentage: Int?,
    @SerializedName("budget") val budget: Double?,
    @SerializedName("isDefault") val isDefault: Boolean?

)
