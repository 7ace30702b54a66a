/*
 * A Gson-parsed pair of non-null useCase and type strings, read from JSON keys with the same
 * names.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RenderingTypeOperationalActionDTO(
    @c_2("useCase")
    val useCase: String,
    @c_2("type")
    val type: String
)
