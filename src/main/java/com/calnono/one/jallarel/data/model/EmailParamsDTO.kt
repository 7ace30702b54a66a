/*
 * Carries an email's recipients, subject and body, all nullable, so keys missing from the JSON
 * arrive as null.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmailParamsDTO(
    @SerializedName("toRecipients")
    val toRecipients: List<String>?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("body")
    val body: String?
)
