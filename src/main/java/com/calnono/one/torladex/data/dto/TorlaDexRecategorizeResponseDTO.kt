/*
 * Holds the message and status strings returned after a recategorization request.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexRecategorizeResponseDTO (
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
