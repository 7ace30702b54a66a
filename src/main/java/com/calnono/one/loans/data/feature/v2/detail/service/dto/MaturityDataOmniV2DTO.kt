/*
 * Maturity data of a loan as Gson reads it: raw string dates and instalment count, with the
 * remaining term as a nested object.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class, which Gson fills by reflection.
 */
@Keep
data class MaturityDataOmniV2DTO(
    @SerializedName("initialMaturityDate")
    val initialMaturityDate: String,
    @SerializedName("maturityDate")
    val maturityDate: String? = null,
    @SerializedName("remainingInstalments")
    val remainingInstalments: String,
    @SerializedName("remainingTerm")
    val remainingTerm: RemainingTermOmniV2DTO
)
