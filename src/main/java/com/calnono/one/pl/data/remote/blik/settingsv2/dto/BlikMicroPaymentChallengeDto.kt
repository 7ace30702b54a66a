/*
 * Holds a single challenge string read from the JSON key challenge.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikMicroPaymentChallengeDto(
    @SerializedName("challenge") val challenge: String
)
