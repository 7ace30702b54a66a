package com.calnono.one.pl.data.feature.cookiespolicy.dto

import androidx.annotation.Keep
import serialization.SerializedName

/**
 * The "cookiesPolicy" key must hold an object shaped like CookiesPolicyDTO.
 */
@Keep
data class CookiesPolicyConfigDTO(
    @SerializedName("cookiesPolicy")
    val cookiesPolicy: CookiesPolicyDTO
)
