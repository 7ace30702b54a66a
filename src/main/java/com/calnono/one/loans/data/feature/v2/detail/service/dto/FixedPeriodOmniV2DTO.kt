/*
 * Holds a fixed-period interest rate and an optional end date, both as raw strings.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * An omitted end date leaves the field null.
 */
@Keep
data class FixedPeriodOmniV2DTO(
    @SerializedName("fixedPeriodInterestRate") val fixedPeriodInterestRate: String,
    @SerializedName("fixedPeriodEndDate") val fixedPeriodEndDate: String? = null
)
