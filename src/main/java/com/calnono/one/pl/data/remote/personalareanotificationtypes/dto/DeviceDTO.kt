/*
 * Describes a device read from JSON by a numeric id, a state string and a name.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("state")
    val state: String,
    @SerializedName("name")
    val name: String
)
