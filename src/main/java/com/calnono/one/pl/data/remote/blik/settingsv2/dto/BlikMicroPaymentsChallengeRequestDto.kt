/*
 * Request body with a single time string sent under the JSON key time.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikMicroPaymentsChallengeRequestDto(
    @SerializedName("time") val time: String
)
