/*
 * Maps a reference index: its name, its rate as a Float, the current and next index dates kept as
 * unparsed strings, and a nested review periodicity.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferenceRateOmniV2DTO(
    @SerializedName("referenceIndexName")
    val referenceIndexName: String,
    @SerializedName("referenceIndexRate")
    val referenceIndexRate: Float,
    @SerializedName("referenceIndexDate")
    val referenceIndexDate: String,
    @SerializedName("nextReferenceIndexDate")
    val nextReferenceIndexDate: String,
    @SerializedName("periodicityReview")
    val periodicityReview: PeriodicityReviewOmniV2DTO
)
