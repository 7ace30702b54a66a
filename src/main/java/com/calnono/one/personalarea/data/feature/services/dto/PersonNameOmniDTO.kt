/*
 * Holds the parts of a person's name as Gson reads them from JSON.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PersonNameOmniDTO(
    @c_2("namePrefixDescription") val namePrefixDescription: String,
    @c_2("givenName") val givenName: String,
    @c_2("nameSuffixCode") val nameSuffixCode: String,
    @c_2("middleName") val middleName: String,
    @c_2("lastName") val lastName: String,
    @c_2("secondLastName") val secondLastName: String
)
