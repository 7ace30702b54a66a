/*
 * Pairs the TokenDTO list that a software-token registration returns with the trusted device's
 * state, as Gson reads them.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RegisterSoftwareTokenDTO(
    @c_2("tokens") val tokens: List<TokenDTO>,
    @c_2("trustedDeviceState") val trustedDeviceState: String
)
