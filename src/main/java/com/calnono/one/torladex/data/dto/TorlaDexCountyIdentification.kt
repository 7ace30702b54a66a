package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * countryIdName reads the JSON key name; this type is kept separate from TorlaDexCountry.
 */
@Keep
data class TorlaDexCountyIdentification(
    @SerializedName("name") val countryIdName: String?
)
