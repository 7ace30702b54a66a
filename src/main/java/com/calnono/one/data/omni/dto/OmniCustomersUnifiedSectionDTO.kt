/*
 * A section that holds field entries keyed by name, plus its own url and editable flag. Only the
 * fields map is declared non-null.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniCustomersUnifiedSectionDTO (
    @SerializedName("url")
    val url: String?,

    @SerializedName("editable")
    val editable: Boolean?,

    @SerializedName("fields")
    val fields: Map<String, OmniCustomersUnifiedItemDTO>
)
