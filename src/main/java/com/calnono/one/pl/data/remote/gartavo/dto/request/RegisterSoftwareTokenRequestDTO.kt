/*
 * Request body listing the token types to create and whether a biometrics token is wanted, with
 * the trusted-device authentication block nested as its own JSON object.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterSoftwareTokenRequestDTO(
    @SerializedName("tokenTypesToCreate")
    val tokenTypesToCreate: List<String>,
    @SerializedName("createBiometricsToken")
    val createBiometricsToken: Boolean,
    @SerializedName("trustedDeviceAuth")
    val trustedDeviceAuth: TrustedDeviceAuthDTO
)
