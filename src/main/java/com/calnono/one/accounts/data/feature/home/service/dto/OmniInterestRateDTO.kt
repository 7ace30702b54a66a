/*
 * Gson model of an interest rate: a whole-number rate, a URL, and two indicator values kept as
 * plain strings.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniInterestRateDTO(
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("typeIndicator")
    val typeIndicator: String,
    @SerializedName("increasedIndicator")
    val increasedIndicator: String
)
