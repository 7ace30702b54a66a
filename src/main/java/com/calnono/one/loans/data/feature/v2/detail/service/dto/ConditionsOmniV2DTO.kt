/*
 * Pairs a loan's total payment amount with its interest terms for Gson parsing.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountOmniDTO

import com.google.gson.annotations.SerializedName

/**
 * Both nested objects are declared non-null without defaults.
 */
@Keep
data class ConditionsOmniV2DTO(
    @SerializedName("totalPaymentAmount") val totalPaymentAmount: AmountOmniDTO,
    @SerializedName("interest") val interest: InterestOmniV2DTO
)
