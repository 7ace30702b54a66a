/*
 * Holds a card display number read from JSON; its type is nullable, so Kotlin callers must handle
 * null.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardIdentificationDTO(
    @SerializedName("displayNumber")
    val displayNumber: String?
)
