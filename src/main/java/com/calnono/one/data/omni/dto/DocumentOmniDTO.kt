/*
 * Gson model for an identity document; every field is nullable, so a missing type or number
 * arrives as null.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DocumentOmniDTO(
    @SerializedName("documentTypeDescription")
    val documentTypeDescription: String?,
    @SerializedName("documentNumber")
    val documentNumber: String?,
    @SerializedName("documentTypeCode")
    val documentTypeCode: String?
)
