/*
 * Holds a loan's total amount and its per-part payment list, mapped from JSON by Gson.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle absent keys.
 */
@Keep
data class LoanAmountInfoOmniDTO(
    @SerializedName("totalAmount")
    val totalAmount: AmountOmniDTO?,
    @SerializedName("loanPartPayments")
    val loanPartPayments: List<LoanPartPaymentOmniDTO>?
)
