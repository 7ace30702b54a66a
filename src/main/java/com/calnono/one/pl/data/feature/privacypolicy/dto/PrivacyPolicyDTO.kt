/*
 * Gson model holding the privacy policy text read from the text key.
 */
package com.calnono.one.pl.data.feature.privacypolicy.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivacyPolicyDTO(
    @SerializedName("text")
    val text: String
)
