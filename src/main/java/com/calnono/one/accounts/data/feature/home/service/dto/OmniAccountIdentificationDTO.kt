/*
 * Maps an account identification JSON object, a display number and a description, to Kotlin
 * through fixed Gson keys.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OmniAccountIdentificationDTO(
    @SerializedName("displayNumber")
    val displayNumber: String,

    @SerializedName("description")
    val description: String
)
