/*
 * Describes one category with its style and subcategories.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only availableForRecat and types are typed nullable, but Gson sets fields by reflection, so a
 * missing key leaves null in the others too.
 */
@Keep
data class TorlaDexCategoryDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("availableForRecat")
    val availableForRecat: Int?,
    @SerializedName("types")
    val types: List<Int>?,
    @SerializedName("style")
    val style: TorlaDexCategoryStyleDTO,
    @SerializedName("subcategories")
    val subcategories: List<TorlaDexSubcategoryDTO>,
)
