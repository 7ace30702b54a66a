package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * A single challenge string, also used as the nullable challengeDto in
 * BlikLimitsChallengeStatusResponse.
 */
@Keep
data class BlikLimitsChallengeResponseDto(
    @SerializedName("challenge")
    val challenge: String
)
