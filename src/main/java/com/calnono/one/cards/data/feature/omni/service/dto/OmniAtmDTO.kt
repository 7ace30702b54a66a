/*
 * Models one ATM for Gson, with its id, owner name and reference, plus nested country and postal
 * address objects.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniAtmDTO(
    @c_2("atmId") val atmId: String,
    @c_2("country") val country: OmniCountryDTO,
    @c_2("ownerName") val ownerName: String,
    @c_2("ownerReference") val ownerReference: String,
    @c_2("postalAddress") val postalAddress: OmniPostalAddressDTO
)
