/*
 * Gson model of two boolean flags, status and number, nested inside BlikUserSettingsDto.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CyveRenSettingsDto(
    @c_2("status")
    val status: Boolean,
    @c_2("number")
    val number: Boolean
)
