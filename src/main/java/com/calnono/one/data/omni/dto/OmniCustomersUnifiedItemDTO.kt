/*
 * One field entry made of a value string, a url and an editable flag. All three are nullable, so
 * an omitted JSON key leaves that property null.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniCustomersUnifiedItemDTO (
    @SerializedName("url")
    val url: String?,

    @SerializedName("editable")
    val editable: Boolean?,

    @SerializedName("value")
    val value: String?
)
