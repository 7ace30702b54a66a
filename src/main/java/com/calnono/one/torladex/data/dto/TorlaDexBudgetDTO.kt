/*
 * Holds a global budget with its range, average and percentage, plus its per-category
 * TorlaDexBudgetCategoryDTO entries.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the numeric fields, isDefault and categories have non-null Kotlin types, so callers read
 * them without null checks.
 */
@Keep
data class TorlaDexBudgetDTO(
    @SerializedName("global") val global: Double?,
    @SerializedName("percentage") val percentage: Int?,
    @SerializedName("lower") val lower: Double?,
    @SerializedName("upper") val upper: Double?,
    @SerializedName("average") val average: Double?,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("categories") val categories: List<TorlaDexBudgetCategoryDTO>
)
