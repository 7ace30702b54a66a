/*
 * Carries a link whose address is read from the JSON href key.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexLinkDTO (
    @SerializedName("href")
    val url: String
)
