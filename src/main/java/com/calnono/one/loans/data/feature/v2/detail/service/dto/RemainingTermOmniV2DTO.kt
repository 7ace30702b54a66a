/*
 * Maps the remaining loan term as three separate integer counts of days, months and years.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemainingTermOmniV2DTO(
    @SerializedName("days")
    val days: Int,
    @SerializedName("months")
    val months: Int,
    @SerializedName("years")
    val years: Int
)
