/*
 * Holds the notification settings the server returns: device, push state, per-category flags,
 * platform, language and challenge. Gson fills each property from the JSON key named in its
 * annotation, so isAnyPackageEnabled is read from "anyNotificationPackageEnabled".
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GetNotificationTypesResponseDTO(
    @c_2("device")
    val device: DeviceDTO,
    @c_2("timestamp")
    val timestamp: Long,
    @c_2("pushId")
    val pushId: String,
    @c_2("pushStatus")
    val pushStatus: Boolean,
    @c_2("notificationTypes")
    val notificationTypes: List<NotificationTypesDTO>,
    @c_2("platform")
    val platform: PlatformDTO,
    @c_2("lang")
    val lang: String,
    @c_2("challenge")
    val challenge: String,
    @c_2("smsOrEmailChannel")
    val smsOrEmailChannel: Boolean,
    @c_2("anyNotificationPackageEnabled")
    val isAnyPackageEnabled: Boolean,
)
