/*
 * Wraps the errorDetail array of a logout error body as LogoutErrorDetailResponse entries.
 */
package com.calnono.one.pl.data.remote.logout.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LogoutErrorResponse(
    @c_2("errorDetail")
    val errorDetail: List<LogoutErrorDetailResponse>
)
