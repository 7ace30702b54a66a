/*
 * Holds an email address and a preferredIndicator flag, both mapped from JSON by Gson under the
 * same key names.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ElectronicAddressOmniDTO(
    @c_2("emailAddress") val emailAddress: String,
    @c_2("preferredIndicator") val preferredIndicator: Boolean
)
