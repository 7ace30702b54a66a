package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The wire key "sendTime" lands in date, kept as an unparsed String.
 */
@Keep
data class PushNotificationDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: PushNotificationStatusDto,
    @SerializedName("category")
    val category: PushNotificationCategoryDto,
    @SerializedName("sendTime")
    val date: String,
    @SerializedName("title")
    val title: String
)
