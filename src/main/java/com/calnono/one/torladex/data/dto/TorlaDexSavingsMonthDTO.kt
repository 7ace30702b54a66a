/*
 * One month's entry: the month label, the saving and its share of income as text, and a flag for
 * the current month.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsMonthDTO(
    @SerializedName("month") val month: String,
    @SerializedName("saving") val saving: String,
    @SerializedName("isCurrent") val isCurrent: Boolean,
    @SerializedName("percentageOfIncome") val percentageOfIncome: String
)
