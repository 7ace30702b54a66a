/*
 * Search filters for history across a list of accountNumbers. Besides the from/to range, it adds
 * postedFrom/postedTo bounds.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Amount bounds are BigDecimal, so Gson writes them from their exact decimal form. firstOper is an
 * Int here, while CardHistorySearchRequest sends it as a String.
 */
@Keep
data class MainCreditCardHistorySearchRequest(
    @SerializedName("accountNumbers") val accountNumbers: List<String>,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("firstOper") val firstOper: Int? = null,
    @SerializedName("postedFrom") val postedFrom: String? = null,
    @SerializedName("postedTo") val postedTo: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("amountTo") val amountTo: BigDecimal? = null,
    @SerializedName("amountFrom") val amountFrom: BigDecimal? = null,
    @SerializedName("debitFlag") val debitFlag: String? = null,
    @SerializedName("pagingLast") val pagingLast: String? = null
)
