/*
 * Pairs a country code with its name, both read by Gson from JSON.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CountryOfResidenceOmniDTO(
    @c_2("code") val code: String,
    @c_2("name") val name: String
)
