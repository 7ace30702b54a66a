/*
 * Holds the "displayNumber" of an account's identification, as Gson reads it from JSON.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountIdentificationDTO(
    @SerializedName("displayNumber")
    val displayNumber: String
)
