/*
 * Gson reads dailyLimitRemaining and limitUsed as BigDecimal, so the amounts keep exact decimal
 * digits without floating-point rounding.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TransactionLimitsDto(
    @SerializedName("dailyLimitRemaining")
    val dailyLimitRemaining: BigDecimal,
    @SerializedName("limitUsed")
    val limitUsed: BigDecimal
)
