/*
 * Bonus fund amounts and rate for a savings-account bonus; only calculateDay may be null.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * If a numeric key is absent, Gson leaves that Double at 0.0 without failing.
 */
@Keep
data class PolandSavingAccountBonusFundDetailsDTO(
    @c_2("calculateDay") val calculateDay: String?,
    @c_2("bonusInterestRate") val bonusInterestRate: Double,
    @c_2("assetsBalance") val assetsBalance: Double,
    @c_2("bonusBalance") val bonusBalance: Double,
    @c_2("newFundsBalance") val newFundsBalance: Double
)
