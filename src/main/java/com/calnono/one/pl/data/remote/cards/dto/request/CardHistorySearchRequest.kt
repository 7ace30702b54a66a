/*
 * Search filters for one card's history. @SerializedName sets the JSON keys, so some Kotlin names
 * differ from them: textConcept goes out as text and shortingOrder as sortingOrder.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only cardNumber is required. sortingOrder is never null and defaults to DESCENDING. Other
 * filters stay null when unset, and Gson's default settings leave null fields out of the JSON.
 */
@Keep
data class CardHistorySearchRequest(
    @SerializedName("cardNo") val cardNumber: String,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("firstOper") val firstOper: String? = null,
    @SerializedName("amountFrom") val amountFrom: Double? = null,
    @SerializedName("amountTo") val amountTo: Double? = null,
    @SerializedName("text") val textConcept: String? = null,
    @SerializedName("sortingOrder") val shortingOrder: String = SortingOrder.DESCENDING.value,
    @SerializedName("debitFlag") val debitFlag: String? = null,
    @SerializedName("pagingLast") val pagingLast: String? = null
)
