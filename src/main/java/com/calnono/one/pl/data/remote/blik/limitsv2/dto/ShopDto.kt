/*
 * Wraps one DailyDto under the JSON key daily, so Gson parses it as a nested object.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopDto(
    @SerializedName("daily") val daily: DailyDto
)
