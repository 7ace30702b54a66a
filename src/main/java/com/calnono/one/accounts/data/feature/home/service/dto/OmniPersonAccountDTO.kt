/*
 * Gson model of a participant's person: an identifier plus a name object that wraps the full-name
 * string.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniPersonAccountDTO(
    @SerializedName("personId")
    val personId: String,
    @SerializedName("personName")
    val personName: OmniPersonNameAccountDTO
)
