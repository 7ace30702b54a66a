/*
 * One notification error entry, shaped like ProductMatrixDetailResponse, with code and time
 * strings and an optional message.
 */
package com.calnono.one.pl.data.remote.pushnotification.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NotificationErrorDetailResponse(
    @c_2("errorCode")
    val errorCode: String,
    @c_2("errorTime")
    val errorTime: String,
    @c_2("message")
    val message: String?
)
