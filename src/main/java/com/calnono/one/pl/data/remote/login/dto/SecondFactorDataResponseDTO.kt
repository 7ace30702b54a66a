/*
 * Pairs the challenge being answered with the string value given for it.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecondFactorDataResponseDTO(
    @SerializedName("challenge")
    val challenge: ChallengeDTO,
    @SerializedName("value")
    val value: String
)
