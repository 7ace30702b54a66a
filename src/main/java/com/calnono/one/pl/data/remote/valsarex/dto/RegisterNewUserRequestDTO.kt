/*
 * Bundles an integrator id, user, password and key with a session GUID as five non-null strings,
 * each under a JSON key of the same name.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterNewUserRequestDTO(
    @SerializedName("integratorId")
    val integratorId: String,
    @SerializedName("integratorUser")
    val integratorUser: String,
    @SerializedName("integratorPassword")
    val integratorPassword: String,
    @SerializedName("integratorKey")
    val integratorKey: String,
    @SerializedName("sessionGUID")
    val sessionGUID: String
)
