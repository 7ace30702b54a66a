/*
 * Request body carrying a single daily limit amount, serialized by Gson under the key daily.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LimitRequestDto(
    @SerializedName("daily") val daily: Double
)
