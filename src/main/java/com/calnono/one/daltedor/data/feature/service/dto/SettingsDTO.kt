/*
 * Settings holding an optional validity period and a required list of per-channel notification
 * settings.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SettingsDTO(
    @c_2("validityPeriod") val validityPeriod: ValidityPeriodDTO?,
    @c_2("notificationChannels") val notificationChannels: List<NotificationChannelsDTO>
)
