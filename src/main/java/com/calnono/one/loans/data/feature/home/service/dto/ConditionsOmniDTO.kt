/*
 * Describes a loan's interest terms as Gson reads them from JSON, including a nested amount and a
 * ReferenceRateOmniDTO object.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * The interest rate arrives as a String, so any arithmetic on it needs a conversion first.
 */
@Keep
data class ConditionsOmniDTO(
    @c_2("interestTypeCode")
    val interestTypeCode: String,
    @c_2("interestTypeDescription")
    val interestTypeDescription: String,
    @c_2("interestRate")
    val interestRate: String,
    @c_2("interestRateDescription")
    val interestRateDescription: String,
    @c_2("currentInterestAmount")
    val currentInterestAmount: AmountOmniDTO,
    @c_2("referenceRate")
    val referenceRate: ReferenceRateOmniDTO
)
