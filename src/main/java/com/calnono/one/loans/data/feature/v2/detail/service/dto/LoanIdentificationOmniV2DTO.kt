/*
 * Holds the loan's national identification string, read by Gson from the loanIdentification
 * object.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LoanIdentificationOmniV2DTO(
    @c_2("nationalIdentification")
    val nationalIdentification: String
)
