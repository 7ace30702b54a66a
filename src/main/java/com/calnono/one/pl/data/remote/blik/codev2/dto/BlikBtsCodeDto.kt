/*
 * Maps the JSON keys ticket and ticketTime onto code and codeTime; either may be null.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikBtsCodeDto(
    @c_2("ticket") val code: String?,
    @c_2("ticketTime") val codeTime: Long?
)
