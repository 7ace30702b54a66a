package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * JSON key "value" maps to register; keep the annotation when renaming.
 */
@Keep
data class TrustedComputerDataDTO(
    @SerializedName("state")
    val state: String,
    @SerializedName("value")
    val register: Boolean
)
