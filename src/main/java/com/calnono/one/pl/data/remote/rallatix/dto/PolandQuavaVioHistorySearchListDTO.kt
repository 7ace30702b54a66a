/*
 * Wraps a history search response: its entries, an optional pagingLast value and an optional total
 * amount.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "entries" into list.
 */
@Keep
data class PolandQuavaVioHistorySearchListDTO(
    @SerializedName("entries")
    val list: List<PolandQuavaVioHistorySearchDTO>,
    val pagingLast: String? = null,
    val totalAmount: Double? = null
)
