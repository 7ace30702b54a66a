/*
 * JSON request body carrying country, currency and BIC codes; customerType is sent as PERSONAL
 * unless the caller passes another value.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankDetailsPostRequestDTO(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("customerType")
    val customerType: String = "PERSONAL",
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("bic")
    val bic: String
)
