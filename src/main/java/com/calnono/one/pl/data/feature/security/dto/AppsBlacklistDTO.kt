/*
 * Gson model for a JSON object whose blacklistedPackages array holds the package entries.
 */
package com.calnono.one.pl.data.feature.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AppsBlacklistDTO(
    @c_2("blacklistedPackages")
    val blacklistedPackages: List<BlacklistedPackageDTO>
)
