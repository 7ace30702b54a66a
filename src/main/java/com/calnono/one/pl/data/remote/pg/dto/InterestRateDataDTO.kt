/*
 * Bundles a Float interest rate, its interestRateURL string and a PolandInterestRateIndicatorDTO,
 * each declared non-null.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class InterestRateDataDTO(
    @c_2("interestRate")
    val interestRate: Float,
    @c_2("interestRateURL")
    val interestRateURL: String,
    @c_2("interestRateIndicator")
    val interestRateIndicator: PolandInterestRateIndicatorDTO
)
