/*
 * Gson model of a GSM operator with a numeric id, a separate string blueMediaId, and a name.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GsmOperatorDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("blueMediaId")
    val blueMediaId: String,
    @SerializedName("name")
    val name: String,
)
