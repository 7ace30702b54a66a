/*
 * Gson model for one page of global history search results: the entry list, the two paging cursors
 * and an altered flag.
 */
package com.calnono.one.pl.data.remote.globalhistory.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchGlobalHistoryResponseDto(
    @SerializedName("entries") val entries: List<CbtHistoryEntryCrd>,
    @SerializedName("pagingLast") val pagingLast: String?,
    @SerializedName("pagingFirst") val pagingFirst: String,
    @SerializedName("altered") val altered: Boolean
)
