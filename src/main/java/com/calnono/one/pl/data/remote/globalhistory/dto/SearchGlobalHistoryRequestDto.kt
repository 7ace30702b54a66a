/*
 * Request body for a global history search, serialized to JSON by Gson under the key names fixed
 * by each SerializedName.
 */
package com.calnono.one.pl.data.remote.globalhistory.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Accounts, the from/to range, firstOper, pagingLast and state are required constructor arguments.
 * pagingLast has no default, so a caller without a cursor must pass null explicitly. The trailing
 * filters default to null, so callers set only the ones they use.
 */
@Keep
data class SearchGlobalHistoryRequestDto(
    @SerializedName("accountNumbers") val accountNumbers: List<String>,
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
    @SerializedName("firstOper") val firstOper: Int,
    @SerializedName("pagingLast") val pagingLast: String?,
    @SerializedName("state") val state: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("ignoreSubcategories") val ignoreSubcategories: List<Int>? = null,
    @SerializedName("ignoreCatNotSet") val ignoreCatNotSet: Boolean? = null,
    @SerializedName("debitFlag") val debitFlag: String? = null,
    @SerializedName("amountFrom") val amountFrom: Double? = null,
    @SerializedName("amountTo") val amountTo: Double? = null,
)
