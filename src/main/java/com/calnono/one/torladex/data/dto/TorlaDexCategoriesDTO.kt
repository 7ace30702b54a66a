/*
 * Wraps the category list held under the JSON key categories.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexCategoriesDTO(
    @SerializedName("categories")
    val categories: List<TorlaDexCategoryDTO>,
)
