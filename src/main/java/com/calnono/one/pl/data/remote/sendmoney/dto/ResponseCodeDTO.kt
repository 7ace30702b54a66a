/*
 * Carries a response code string and its description, read by Gson under matching keys.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ResponseCodeDTO(
    @c_2("code")
    val code: String,
    @c_2("description")
    val description: String,
)
