/*
 * Identifies the user by numeric id or by alias; both fields are nullable.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LoginRequestDTO(
    @c_2("userId") val userId: Long?,
    @c_2("userAlias") val userAlias: String?
)
