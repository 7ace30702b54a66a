/*
 * A named asset with its amount and currency, all three as text.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so a missing key can still arrive as null here.
 */
@Keep
data class TorlaDexSavingsOtherAssetsDTO(
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String
)
