/*
 * Holds one typed balance of a loan detail, parsed from JSON by Gson.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountOmniDTO

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class BalanceOmniV2DTO(
    @SerializedName("amount") val amount: AmountOmniDTO,
    @SerializedName("typeCode") val typeCode: String,
    @SerializedName("typeDescription") val typeDescription: String
)
