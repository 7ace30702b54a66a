/*
 * A plain code-and-description pair that Gson fills from the JSON keys named in each annotation.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogicalTerminalControlOmniDTO(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String
)
