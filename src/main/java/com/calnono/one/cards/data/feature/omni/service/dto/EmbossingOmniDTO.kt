/*
 * Gson maps an embossing code and description here; additionalLine defaults to empty in Kotlin
 * constructor calls.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class EmbossingOmniDTO(
    @c_2("code") val code: String,
    @c_2("description") val description: String,
    @c_2("additionalLine") val additionalLine: String = ""
)
