/*
 * Maps the JSON key appLabel to a single string setting.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikAppLabelSettingDto(
    @SerializedName("appLabel") val appLabel: String
)
