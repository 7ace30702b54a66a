/*
 * Carries a device string and a value string, which Gson writes under the same key names.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecondFactorResponseDTO(
    @SerializedName("device")
    val device: String,
    @SerializedName("value")
    val value: String
)
