/*
 * Body sent to update notification settings: push on/off, language, per-category flags and
 * platform. Its fields use the same types and JSON keys as the matching ones in
 * GetNotificationTypesResponseDTO.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SetNotificationTypesRequestDTO(
    @c_2("pushStatus")
    val pushStatus: Boolean,
    @c_2("lang")
    val lang: String,
    @c_2("notificationTypes")
    val notificationTypes: List<NotificationTypesDTO>,
    @c_2("platform")
    val platform: PlatformDTO
)
