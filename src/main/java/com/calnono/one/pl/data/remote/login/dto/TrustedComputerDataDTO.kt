/*
 * Gson maps a JSON object into this record, which holds a state string and a flag; the JSON key
 * "value" fills the Kotlin property register.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrustedComputerDataDTO(
    @SerializedName("state")
    val state: String,
    @SerializedName("value")
    val register: Boolean
)
