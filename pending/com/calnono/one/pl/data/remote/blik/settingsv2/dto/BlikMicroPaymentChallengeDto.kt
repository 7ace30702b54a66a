package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * Same shape as BlikBeforeLoginChallengeDto, mapped to the same "challenge" key.
 */
@Keep
data class BlikMicroPaymentChallengeDto(
    @SerializedName("challenge") val challenge: String
)
