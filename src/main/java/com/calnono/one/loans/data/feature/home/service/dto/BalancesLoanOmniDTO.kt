/*
 * Carries four loan balance figures, each an AmountOmniDTO that Gson fills from the JSON key of
 * the same name.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BalancesLoanOmniDTO(
    @c_2("principal")
    val principal: AmountOmniDTO,
    @c_2("disposed")
    val disposed: AmountOmniDTO,
    @c_2("amortized")
    val amortized: AmountOmniDTO,
    @c_2("granted")
    val granted: AmountOmniDTO
)
