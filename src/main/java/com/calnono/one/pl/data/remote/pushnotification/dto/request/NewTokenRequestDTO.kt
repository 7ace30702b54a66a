/*
 * Request body that sends one token, written by Gson under the notificationToken key.
 */
package com.calnono.one.pl.data.remote.pushnotification.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NewTokenRequestDTO(
    @c_2("notificationToken")
    val notificationToken: String
)
