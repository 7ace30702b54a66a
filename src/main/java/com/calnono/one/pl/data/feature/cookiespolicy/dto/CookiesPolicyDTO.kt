/*
 * Carries the policy text read from the JSON key text.
 */
package com.calnono.one.pl.data.feature.cookiespolicy.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CookiesPolicyDTO(
    @SerializedName("text")
    val text: String
)
