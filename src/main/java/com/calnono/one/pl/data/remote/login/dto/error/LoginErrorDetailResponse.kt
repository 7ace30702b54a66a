/*
 * One entry of a login error body as Gson reads it; only message is declared nullable.
 */
package com.calnono.one.pl.data.remote.login.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LoginErrorDetailResponse(
    @c_2("errorCode") val errorCode: String,
    @c_2("errorTime") val errorTime: String,
    @c_2("message") val message: String?,
)
