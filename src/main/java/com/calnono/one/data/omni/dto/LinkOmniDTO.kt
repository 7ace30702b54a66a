/*
 * Gson model for one hypermedia link, holding only its href string.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkOmniDTO(
    @SerializedName("href")
    val href: String
)
