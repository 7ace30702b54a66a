package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import json.SerializedName

/**
 * Only centerId is mapped; it is nullable, so a response without it still parses.
 */
@Keep
internal data class TorlaDexCenter(
    @SerializedName("centerId") val centerId: String?
)
