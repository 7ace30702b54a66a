/*
 * Wraps the single challenge string that the limits endpoint sends back, read by Gson.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikLimitsChallengeResponseDto(
    @SerializedName("challenge")
    val challenge: String
)
