/*
 * Gson model for the global history categories reply: two string-to-string lookups and a map from
 * string keys to lists of integer ids.
 */
package com.calnono.one.pl.data.remote.globalhistory.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlobalHistoryCategoriesResponseDto(
    @SerializedName("categories") val categories: Map<String, String>,
    @SerializedName("subcategories") val subcategories: Map<String, String>,
    @SerializedName("categoriesMap") val categoriesMap: Map<String, List<Int>>
)
