/*
 * Innermost Gson model of the participant chain, holding only the person's full name.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniPersonNameAccountDTO(
    @SerializedName("fullName")
    val fullName: String
)
