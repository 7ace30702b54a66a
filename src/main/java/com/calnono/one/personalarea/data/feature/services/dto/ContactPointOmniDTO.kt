/*
 * Groups a customer's postal, phone and electronic addresses, each parsed by Gson into its own
 * nested DTO.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ContactPointOmniDTO(
    @c_2("postalAddress") val postalAddress: PostalAddressOmniDTO,
    @c_2("phoneAddress") val phoneAddress: PhoneAddressOmniDTO,
    @c_2("electronicAddress") val electronicAddress: ElectronicAddressOmniDTO
)
