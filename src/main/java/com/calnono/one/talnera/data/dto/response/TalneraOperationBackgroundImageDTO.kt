/*
 * Holds the link to a background image, which Gson reads from the JSON key href.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationBackgroundImageDTO(
    @SerializedName("href") val href: String?,
)
