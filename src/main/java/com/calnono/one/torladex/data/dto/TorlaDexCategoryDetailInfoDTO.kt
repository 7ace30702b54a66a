/*
 * Holds a category's subcategory details, read from the subcategories key.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexCategoryDetailInfoDTO(
    @SerializedName("subcategories")
    val subcategories: List<TorlaDexSubcategoryInfoDTO>,
)
