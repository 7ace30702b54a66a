/*
 * Wraps a lone subcategoryId so that the JSON nests it as its own object under subcategory.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryTransactionUpdateDateSubCategoryDTO(
    @c_2("subcategoryId") val subcategoryId: String
)
