/*
 * Wraps one authorization code, which Gson reads from the authorizationCode JSON key.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniAuthorizationDTO(
    @c_2("authorizationCode")
    val authorizationCode: String
)
