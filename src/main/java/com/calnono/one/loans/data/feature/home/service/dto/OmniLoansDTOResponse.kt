/*
 * Wraps the list of loans that the service returns under the "loans" key.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OmniLoansDTOResponse(
    @SerializedName("loans")
    val loans: List<OmniLoanDTO>
)
