/*
 * Carries one phone number from JSON and whether it is flagged as the preferred number.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PhoneAddressOmniDTO(
    @c_2("phoneNumber") val phoneNumber: String,
    @c_2("preferredIndicator") val preferredIndicator: Boolean
)
