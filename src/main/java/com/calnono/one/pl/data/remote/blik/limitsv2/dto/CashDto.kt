/*
 * Cash limits, holding only a daily entry described by DailyDto.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CashDto(
    @SerializedName("daily")
    val daily: DailyDto
)
