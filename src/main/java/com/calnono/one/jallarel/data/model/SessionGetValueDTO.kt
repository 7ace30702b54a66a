/*
 * Carries the name of a session node to read, plus a default string.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SessionGetValueDTO(
    @SerializedName("node")
    val node: String,
    @SerializedName("default")
    val default: String
)
