/*
 * Wraps a single plain-text string read from the JSON key plainText.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlainTextDTO(
    @SerializedName("plainText")
    val plainText: String
)
