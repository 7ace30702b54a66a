/*
 * Pairs a cycle limit with how much of it remains, both as BigDecimal to keep exact decimal
 * amounts.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikEwalletLimitsDetailsDto(
    @SerializedName("cycleLimit")
    val cycleLimit: BigDecimal,
    @SerializedName("cycleLimitRemaining")
    val cycleLimitRemaining: BigDecimal
)
