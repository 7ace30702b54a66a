/*
 * Push settings nested in the device registration request; a Kotlin caller that leaves out status
 * sends ON.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GartaVoPushDefinitionDTO(
    @c_2("categories")
    val categories: List<GartaVoPushCategoryDTO>,
    @c_2("status")
    val status: String = "ON"
)
