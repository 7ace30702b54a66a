/*
 * Reply to check creation. Gson fills checkId from authCodeId and checkNumber from ticket, so
 * property names differ from the JSON keys.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCreateCheckResponseDto(
    @SerializedName("authCodeId")
    val checkId: Int,

    @SerializedName("ticket")
    val checkNumber: String,

    @SerializedName("ticketTime")
    val ticketTime: Int,
)
