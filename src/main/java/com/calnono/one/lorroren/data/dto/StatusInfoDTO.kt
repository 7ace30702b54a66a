/*
 * Gson model carrying a status description as plain text, unlike StatusDTO's object.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusInfoDTO(
    @SerializedName("statusDescription")
    val statusDescription: String
)
