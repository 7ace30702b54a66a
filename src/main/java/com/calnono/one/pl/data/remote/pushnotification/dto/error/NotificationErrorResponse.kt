/*
 * Gson error body for notification calls that lists NotificationErrorDetailResponse entries under
 * errorDetail.
 */
package com.calnono.one.pl.data.remote.pushnotification.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NotificationErrorResponse(
    @c_2("errorDetail")
    val errorDetail: List<NotificationErrorDetailResponse>
)
