/*
 * Response body that Gson parses into the response header and a pushList of the same
 * PushStatusDataDto type the request sends.
 */
package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkNotificationAsStatusResponseDto(
    @SerializedName("responseHeader") val responseHeader: ResponseHeaderDto,
    @SerializedName("pushList") val pushList: List<PushStatusDataDto>
)
