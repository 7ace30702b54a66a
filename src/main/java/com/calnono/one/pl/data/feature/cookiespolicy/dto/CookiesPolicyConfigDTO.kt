/*
 * Wraps the nested cookiesPolicy JSON object, which Gson parses into CookiesPolicyDTO.
 */
package com.calnono.one.pl.data.feature.cookiespolicy.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CookiesPolicyConfigDTO(
    @SerializedName("cookiesPolicy")
    val cookiesPolicy: CookiesPolicyDTO
)
