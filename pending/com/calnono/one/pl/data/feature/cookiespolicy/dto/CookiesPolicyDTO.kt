package com.calnono.one.pl.data.feature.cookiespolicy.dto

import androidx.annotation.Keep
import serialization.SerializedName

/**
 * Kept from shrinking, so "text" still maps onto this property.
 */
@Keep
data class CookiesPolicyDTO(
    @SerializedName("text")
    val text: String
)
