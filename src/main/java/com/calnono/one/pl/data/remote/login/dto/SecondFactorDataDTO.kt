/*
 * Second-factor login state: final state, unblock delay, expiry flag, offered challenges with a
 * default, and the response given.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; unblockAvailableIn alone defaults to null when built in Kotlin without
 * it.
 */
@Keep
data class SecondFactorDataDTO(
    @SerializedName("finalState")
    val finalState: String?,
    @SerializedName("unblockAvailableIn")
    val unblockAvailableIn: Long? = null,
    @SerializedName("expired")
    val expired: Boolean?,
    @SerializedName("challenges")
    val challenges: List<ChallengeDTO>?,
    @SerializedName("defaultChallenge")
    val defaultChallenge: ChallengeDTO?,
    @SerializedName("response")
    val response: SecondFactorDataResponseDTO?
)
