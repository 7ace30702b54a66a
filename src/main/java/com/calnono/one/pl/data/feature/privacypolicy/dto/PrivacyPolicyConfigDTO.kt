/*
 * Gson wrapper that reads the privacyPolicy JSON object into a PrivacyPolicyDTO.
 */
package com.calnono.one.pl.data.feature.privacypolicy.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivacyPolicyConfigDTO(
    @SerializedName("privacyPolicy")
    val privacyPolicy: PrivacyPolicyDTO
)
