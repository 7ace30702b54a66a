/*
 * Holds an integrator's name, encrypted password and state as three strings decoded from JSON by
 * Gson.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntegratorDTO(
    @SerializedName("name") val name: String,
    @SerializedName("encryptedPassword") val encryptedPassword: String,
    @SerializedName("state") val state: String
)
