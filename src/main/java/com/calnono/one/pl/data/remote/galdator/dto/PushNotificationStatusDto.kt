package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PushNotificationStatusDto {
    @SerializedName("created")
    CREATED,

    @SerializedName("sent")
    SENT,

    /**
     * The wire value is "failedToSend"; renaming the constant leaves the payload mapping
     * unchanged.
     */
    @SerializedName("failedToSend")
    FAILED_TO_SENT,

    @SerializedName("delivered")
    DELIVERED,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("read")
    READ,

    @SerializedName("deleted")
    DELETED,

    @SerializedName("expired")
    EXPIRED
}
