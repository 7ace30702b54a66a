/*
 * Holds a product's description and its user-defined label, both read by Gson as plain strings.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ProductNameDTO(
    @c_2("description")
    val description: String,
    @c_2("userDefined")
    val userDefined: String
)
