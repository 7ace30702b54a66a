/*
 * Wraps a single legal-name string read from the legalName key.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrganizationNameOmniDTO(
    @SerializedName("legalName") val legalName: String
)
