/*
 * Pairs an integer status code with an optional challenge, which is null when the JSON omits
 * challengeDto.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikLimitsChallengeStatusResponse(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("challengeDto")
    val challengeDto: BlikLimitsChallengeResponseDto?
)
