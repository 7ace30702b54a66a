/*
 * Serialized as the category object of TorlaDexCategoryTransactionUpdateDateDTO, holding
 * categoryId beside a nested subcategory object.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryTransactionUpdateDateCategoryDTO(
    @c_2("categoryId") val categoryId: String,
    @c_2("subcategory") val subcategory: TorlaDexCategoryTransactionUpdateDateSubCategoryDTO
)
