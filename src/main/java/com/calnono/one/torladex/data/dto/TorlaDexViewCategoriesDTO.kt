/*
 * Wraps the category list that Gson reads from the JSON key list.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexViewCategoriesDTO(
    @c_2("list")
    val list: List<TorlaDexViewCategoryDTO>
)
