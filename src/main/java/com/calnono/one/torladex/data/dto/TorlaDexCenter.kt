/*
 * Gson maps the JSON key centerId into this nullable identifier holder.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexCenter(
    @SerializedName("centerId") val centerId: String?
)
