/*
 * Gson model of one error entry: a code and a time, both strings, plus a message that may be null.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GartaVoErrorDetailResponse(
    @c_2("errorCode")
    val errorCode: String,
    @c_2("errorTime")
    val errorTime: String,
    @c_2("message")
    val message: String?
)
