/*
 * Gson model for config JSON that holds the prefix list under the phonePrefixes key.
 */
package com.calnono.one.pl.data.feature.phoneprefix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneNumberPrefixConfigDTO(
    @SerializedName("phonePrefixes")
    val prefixes: List<PhoneNumberPrefixDTO>
)
