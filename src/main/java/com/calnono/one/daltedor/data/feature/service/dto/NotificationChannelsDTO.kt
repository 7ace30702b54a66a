/*
 * Per-channel notification setting: an enabled flag, the channel, and an optional contact point
 * that is null by default.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NotificationChannelsDTO(
    @c_2("isEnabled") val isEnabled: Boolean,
    @c_2("channel") val channel: AlertsSettingsChannelDTO,
    @c_2("contactPoint") val contactPoint: ContactPointDTO? = null
)
