/*
 * Request body that sets the application language for a trusted-device app, identified by an Int
 * id and sent with an Int timestamp.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetLanguageRequestDTO(
    @SerializedName("trustedDeviceAppId")
    val trustedDeviceAppId: Int,
    @SerializedName("applicationLanguage")
    val applicationLanguage: String,
    @SerializedName("timestamp")
    val timestamp: Int
)
