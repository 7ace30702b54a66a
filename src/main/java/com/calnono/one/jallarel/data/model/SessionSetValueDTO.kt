/*
 * Carries a session node name and the string value to store under it.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SessionSetValueDTO(
    @SerializedName("node")
    val node: String,
    @SerializedName("value")
    val value: String
)
