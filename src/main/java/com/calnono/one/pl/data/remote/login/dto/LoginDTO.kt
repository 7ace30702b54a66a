/*
 * Maps a login JSON response into a user id, password mask settings, optional image data and
 * nested second-factor and trusted-computer objects.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not apply these constructor defaults, so absent keys become null anyway.
 */
@Keep
data class LoginDTO(
    @SerializedName("userId") val userId: Long,
    @SerializedName("passwordMaskEnabled") val passwordMaskEnabled: Boolean,
    @SerializedName("passwordMask") val passwordMask: Long,
    @SerializedName("loginImageData") val loginImageData: String? = null,
    @SerializedName("secondFactorData") val secondFactorData: SecondFactorDataDTO,
    @SerializedName("trustedComputerData") val trustedComputerData: TrustedComputerDataDTO? = null
)
