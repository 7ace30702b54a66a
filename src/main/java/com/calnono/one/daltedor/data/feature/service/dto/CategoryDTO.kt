/*
 * Holds a category's code and description, which Gson maps from the JSON keys of the same name.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
