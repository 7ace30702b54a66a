/*
 * Error body that Gson maps from JSON; all three fields are nullable.
 */
package com.calnono.one.pl.data.remote.common.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandErrorResponse(
    @c_2("errorCode1") val errorCode1: Int?,
    @c_2("errorCode2") val errorCode2: Int?,
    @c_2("message") val message: String?
)
