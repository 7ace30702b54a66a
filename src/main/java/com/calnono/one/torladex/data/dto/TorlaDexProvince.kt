/*
 * Holds a province name from the JSON name key, which may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexProvince (
    @SerializedName("name")
    val provinceName: String?
)
