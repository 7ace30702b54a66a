/*
 * Holds one month's income total, outlay total and entry count as Gson reads them from JSON.
 */
package com.calnono.one.pl.data.remote.expenses.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandBalanceEntryDTO(
    @SerializedName("month") val month: String,
    @SerializedName("income") val income: Double,
    @SerializedName("outlay") val outlay: Double,
    @SerializedName("count") val count: Int
)
