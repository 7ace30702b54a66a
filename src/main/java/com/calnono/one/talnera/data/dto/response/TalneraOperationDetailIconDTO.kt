/*
 * Holds the link to an operation detail icon, read from the JSON key href.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationDetailIconDTO(
    @SerializedName("href") val href: String?
)
