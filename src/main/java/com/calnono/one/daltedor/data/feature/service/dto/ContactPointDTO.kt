/*
 * JSON model of a contact point with an optional phone address and an optional email address, both
 * null by default.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ContactPointDTO(
    @c_2("phoneAddress") val phoneAddress: PhoneAddressDTO? = null,
    @c_2("electronicAddress") val electronicAddress: ElectronicAddressDTO? = null
)
