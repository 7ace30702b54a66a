/*
 * Holds an authentication response mapped by Gson, with SerializedName keys such as access_token
 * mapped onto camelCase properties.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing JSON key can still leave null in these non-null
 * properties.
 */
@Keep
data class AuthenticateDTO(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("companyContext") val companyContext: Boolean,
    @SerializedName("expires") val expires: Long,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("trusted_device_token") val trustedDeviceToken: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("userCif") val userCif: Long,
    @SerializedName("userId") val userId: Long
)
