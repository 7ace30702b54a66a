/*
 * Wraps the list of monthly balance entries under the JSON key "entries".
 */
package com.calnono.one.pl.data.remote.expenses.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandMonthlyBalanceDTO(
    @SerializedName("entries") val entries: List<PolandBalanceEntryDTO>
)
