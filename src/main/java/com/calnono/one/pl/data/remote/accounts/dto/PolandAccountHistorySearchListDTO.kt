/*
 * Wraps account history search results: the entries read from the JSON key entries, plus an
 * optional paging marker and total amount.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PolandAccountHistorySearchListDTO(
    @SerializedName("entries")
    val list: List<PolandAccountHistorySearchDTO>,
    val pagingLast: String? = null,
    val totalAmount: Double? = null
)
