/*
 * An organization record with an id, a name wrapper and a document. Each is nullable, so absent
 * keys read as null.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrganizationOmniDTO(
    @SerializedName("organizationId") val organizationId: String?,
    @SerializedName("organizationName") val organizationName: OrganizationNameOmniDTO?,
    @SerializedName("document") val document: DocumentOmniDTO?
)
