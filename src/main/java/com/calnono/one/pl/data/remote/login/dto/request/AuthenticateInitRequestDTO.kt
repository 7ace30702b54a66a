/*
 * Request body for the initial authentication call: user id, nullable encrypted password and
 * second-factor data.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.login.dto.SecondFactorDataDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Callers that omit loginChannel send MOBILE.
 */
@Keep
data class AuthenticateInitRequestDTO(
    @c_2("encryptedPassword") val encryptedPassword: String?,
    @c_2("userId") val userId: Long,
    @c_2("secondFactorData") val secondFactorData: SecondFactorDataDTO,
    @c_2("loginChannel") val loginChannel: String = "MOBILE",
)
