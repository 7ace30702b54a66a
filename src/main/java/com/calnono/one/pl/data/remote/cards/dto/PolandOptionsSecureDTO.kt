/*
 * Wraps the single enabled flag that Gson reads from a JSON object.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandOptionsSecureDTO(
    @SerializedName("enabled") val enabled: Boolean
)
