/*
 * Wraps the list of error entries that a login error body carries.
 */
package com.calnono.one.pl.data.remote.login.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LoginErrorResponse(
    @c_2("errorDetail") val errorDetail: List<LoginErrorDetailResponse>,
)
