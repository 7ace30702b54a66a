/*
 * Describes one software token as Gson reads it, including inside RegisterSoftwareTokenDTO: its
 * id, state, key, owning trusted device and try counts.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Name, type, the date strings and the use counts are nullable, while timestamp arrives as a Long.
 */
@Keep
data class TokenDTO(
    @c_2("id") val id: Long,
    @c_2("state") val state: String,
    @c_2("badTriesCount") val badTriesCount: Int,
    @c_2("triesAllowed") val triesAllowed: Int,
    @c_2("timestamp") val timestamp: Long,
    @c_2("name") val name: String?,
    @c_2("key") val key: String,
    @c_2("type") val type: String?,
    @c_2("trustedDeviceId") val trustedDeviceId: Long,
    @c_2("dateOfLastStatusChange") val dateOfLastStatusChange: String?,
    @c_2("properUseCount") val properUseCount: Int?,
    @c_2("badUseCount") val badUseCount: Int?,
    @c_2("dateOfLastProperUse") val dateOfLastProperUse: String?,
    @c_2("dateOfLasBadUse") val dateOfLasBadUse: String?
)
