/*
 * Wraps a single full-name string that Gson reads from fullName.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PersonNameAccountOmniDTO(
    @SerializedName("fullName") val fullName: String
)
