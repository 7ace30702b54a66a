/*
 * Request body that sends a list of push entries with the request header, written by Gson under
 * the annotated JSON keys.
 */
package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkNotificationAsStatusRequestDto(
    @SerializedName("requestHeader") val requestHeader: RequestHeaderDto,
    @SerializedName("pushList") val pushList: List<PushStatusDataDto>
)
