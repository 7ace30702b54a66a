/*
 * Wraps a loan's preferred language code, read by Gson.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoanPreferredLanguageOmniDTO(
    @SerializedName("code") val code: String?
)
