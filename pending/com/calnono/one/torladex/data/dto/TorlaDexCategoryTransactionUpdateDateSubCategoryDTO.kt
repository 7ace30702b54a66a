package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Holds only the subcategory id, nested under the category DTO's subcategory field.
 */
@Keep
data class TorlaDexCategoryTransactionUpdateDateSubCategoryDTO(
    @c_2("subcategoryId") val subcategoryId: String
)
