/*
 * Gson model holding one display number string, used for DebitCardOmniDTO's cardIdentification.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentificationOmniDTO(
    @SerializedName("displayNumber")
    val displayNumber: String
)
