/*
 * Describes a subcategory by code and title, with an optional list of Int type codes.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexSubcategoryDTO(
    @c_2("code")
    val code: String,
    @c_2("title")
    val title: String,
    @c_2("types")
    val types: List<Int>?
)
