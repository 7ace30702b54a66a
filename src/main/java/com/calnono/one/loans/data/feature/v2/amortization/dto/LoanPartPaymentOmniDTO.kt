/*
 * Holds one loan part's payment amount and reference, filled by Gson from the serialized names.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.AmountOmniDTO

/**
 * Both fields are nullable, and missing JSON keys leave them null.
 */
@Keep
data class LoanPartPaymentOmniDTO(
    @SerializedName("amount") val amount: AmountOmniDTO?,
    @SerializedName("loanPartReference") val loanPartReference: String?
)
