/*
 * Holds the filters for a loan history search request. Gson writes each field under the key given
 * in its SerializedName. Every filter defaults to null.
 */
package com.calnono.one.pl.data.remote.loans.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from renaming or removing this class, so the serialized fields
 * survive. Unset callers get an operationCount of 100 and a getDirection of -1.
 */
@Keep
data class LoanHistorySearchRequest(
    @SerializedName("dateFrom") val dateFrom: String? = null,
    @SerializedName("dateTo") val dateTo: String? = null,
    @SerializedName("firstOper") val firstOper: Int? = null,
    @SerializedName("amountTo") val amountTo: BigDecimal? = null,
    @SerializedName("amountFrom") val amountFrom: BigDecimal? = null,
    @SerializedName("amountOptions") val amountOptions: String? = null,
    @SerializedName("operationCount") val operationCount: Int = 100,
    @SerializedName("getDirection") val getDirection: Int = -1
)
