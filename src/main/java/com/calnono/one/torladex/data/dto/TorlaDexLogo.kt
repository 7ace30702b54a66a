/*
 * Holds an optional logo address mapped from the JSON key URL, which may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexLogo (
    @SerializedName("URL")
    val logoUrl: String?
)
