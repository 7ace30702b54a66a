/*
 * Gson maps static settings into this record; every property is nullable, so a key missing from
 * the JSON decodes as null.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StaticPropertiesDTO(
    @SerializedName("updateAndroidForced")
    val updateAndroidForced: String?,
    @SerializedName("updateAndroidOptional")
    val updateAndroidOptional: String?,
    @SerializedName("minimumAllowedAndroidSDK")
    val minimumAllowedAndroidSDK: Int?
)
