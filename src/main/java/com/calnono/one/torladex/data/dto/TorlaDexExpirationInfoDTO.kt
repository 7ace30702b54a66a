/*
 * Gson maps an expiration month and year, each kept as a nullable string.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexExpirationInfoDTO(
    @SerializedName("month") val month: String?,
    @SerializedName("year") val year: String?
)
