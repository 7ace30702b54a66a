/*
 * Maps the review periodicity nested in a reference rate: a period type description and an integer
 * frequency.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PeriodicityReviewOmniV2DTO(
    @SerializedName("periodTypeDescription")
    val periodTypeDescription: String,
    @SerializedName("frequency")
    val frequency: Int
)
