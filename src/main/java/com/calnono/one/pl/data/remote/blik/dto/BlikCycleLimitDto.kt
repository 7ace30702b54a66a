/*
 * Holds a cycleLimit amount as BigDecimal, parsed by Gson without floating-point rounding.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikCycleLimitDto(
    @SerializedName("cycleLimit")
    val cycleLimit: BigDecimal
)
