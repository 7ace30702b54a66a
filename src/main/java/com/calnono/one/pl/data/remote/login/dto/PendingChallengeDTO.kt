/*
 * Holds a server-sent challenge awaiting authorization: its text, description, related software
 * token keys, and expiry and origin kept as raw strings; only authorizationId is nullable.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PendingChallengeDTO(
    @SerializedName("authorizationId")
    val authorizationId: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("challenge")
    val challenge: String,
    @SerializedName("softwareTokenKeys")
    val softwareTokenKeys: List<SoftwareTokenKeyDTO>,
    @SerializedName("expirationTime")
    val expirationTime: String,
    @SerializedName("pendingChallengeOrigin")
    val pendingChallengeOrigin: String
)
