/*
 * Describes a trusted device parsed by Gson: id, name, state, certificate time as text, and nested
 * platform details in PlatformInfoDTO.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TrustedDeviceDTO(
    @c_2("id") val id: Long,
    @c_2("name") val name: String,
    @c_2("state") val state: String,
    @c_2("certificateTime") val certificateTime: String,
    @c_2("platform") val platform: PlatformInfoDTO
)
