/*
 * Describes one postal address parsed by Gson; the address and the correspondence address come as
 * lists of strings rather than as single fields.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PostalAddressOmniDTO(
    @c_2("addressTypeDescription") val addressTypeDescription: String,
    @c_2("townName") val townName: String,
    @c_2("streetName") val streetName: String,
    @c_2("addressNodes") val addressNodes: List<String>,
    @c_2("correspondenceAddressNodes") val correspondenceAddressNodes: List<String>
)
