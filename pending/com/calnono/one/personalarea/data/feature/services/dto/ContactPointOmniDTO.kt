package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * All three address parts are required; none of them may be null.
 */
@Keep
data class ContactPointOmniDTO(
    @c_2("postalAddress") val postalAddress: PostalAddressOmniDTO,
    @c_2("phoneAddress") val phoneAddress: PhoneAddressOmniDTO,
    @c_2("electronicAddress") val electronicAddress: ElectronicAddressOmniDTO
)
