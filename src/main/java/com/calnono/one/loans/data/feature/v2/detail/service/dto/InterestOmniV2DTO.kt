/*
 * Describes a loan's interest terms as parsed by Gson: limit and type codes, rate values, a bonus
 * percentage, and optional reference rate and fixed period objects.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only limitType, typeCode and bonusRatePercentage are non-null; the other six fields may be
 * absent in the JSON and read as null.
 */
@Keep
data class InterestOmniV2DTO(
    @SerializedName("limitType") val limitType: String,
    @SerializedName("typeCode") val typeCode: String,
    @SerializedName("typeDescription") val typeDescription: String? = null,
    @SerializedName("rate") val rate: Float? = null,
    @SerializedName("rateDescription") val rateDescription: String? = null,
    @SerializedName("bonusRatePercentage") val bonusRatePercentage: Float,
    @SerializedName("differentialRatePercentage") val differentialRatePercentage: Float? = null,
    @SerializedName("referenceRate") val referenceRate: ReferenceRateOmniV2DTO? = null,
    @SerializedName("fixedPeriod") val fixedPeriod: FixedPeriodOmniV2DTO? = null
)
