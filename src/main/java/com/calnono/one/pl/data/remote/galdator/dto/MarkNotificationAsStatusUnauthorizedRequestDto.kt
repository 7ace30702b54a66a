/*
 * Has the same pushList body as MarkNotificationAsStatusRequestDto plus a numeric loginId, and
 * Gson writes all three under the annotated keys.
 */
package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkNotificationAsStatusUnauthorizedRequestDto(
    @SerializedName("requestHeader") val requestHeader: RequestHeaderDto,
    @SerializedName("pushList") val pushList: List<PushStatusDataDto>,
    @SerializedName("loginId") val loginId: Long
)
