/*
 * Holds a region name read from the JSON name key, which may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexRegionIdentification (
    @SerializedName("name")
    val regionIdName: String?
)
