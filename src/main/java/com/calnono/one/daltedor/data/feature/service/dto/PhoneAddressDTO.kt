/*
 * Phone address with the mobile number and international code kept as separate required strings.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PhoneAddressDTO(
    @c_2("mobileNumber") val mobileNumber: String,
    @c_2("internationalCode") val internationalCode: String
)
