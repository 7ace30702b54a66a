package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Kept from shrinking; the number stays an unparsed string, and both fields are required.
 */
@Keep
data class PhoneAddressOmniDTO(
    @c_2("phoneNumber") val phoneNumber: String,
    @c_2("preferredIndicator") val preferredIndicator: Boolean
)
