/*
 * Carries a currency code and name pair parsed from JSON by Gson.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BaseCurrencyOmniV2DTO(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
