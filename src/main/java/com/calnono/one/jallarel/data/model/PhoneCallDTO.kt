/*
 * Carries the phone number to call, read from the JSON key phoneNumber.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneCallDTO(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
