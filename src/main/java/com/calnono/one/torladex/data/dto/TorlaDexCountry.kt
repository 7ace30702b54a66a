/*
 * Gson reads the JSON key name into countryName, which may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexCountry(
    @SerializedName("name") val countryName: String?
)
