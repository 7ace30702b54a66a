/*
 * Holds a deposit's interest rate as an exact BigDecimal, plus an indicator string read as is.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandSavingTermDetailsDepositRateDataDTO(
    @c_2("interestRate")
    val interestRate: BigDecimal,
    @c_2("interestRateIndicator")
    val interestRateIndicator: String
)
