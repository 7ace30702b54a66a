/*
 * Gson model for one package entry, with the JSON name key mapped to packageName.
 */
package com.calnono.one.pl.data.feature.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlacklistedPackageDTO(
    @c_2("name")
    val packageName: String,
    @c_2("sign")
    val sign: String
)
