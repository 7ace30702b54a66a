/*
 * Holds integrator user, password and key plus a signedSessionGUID, using the same JSON key names
 * as RegisterNewUserRequestDTO and RegisterNewUserResponseDTO.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestoreUserResponseDTO(
    @SerializedName("integratorUser")
    val integratorUser: String,
    @SerializedName("integratorPassword")
    val integratorPassword: String,
    @SerializedName("integratorKey")
    val integratorKey: String,
    @SerializedName("signedSessionGUID")
    val signedSessionGUID: String
)
