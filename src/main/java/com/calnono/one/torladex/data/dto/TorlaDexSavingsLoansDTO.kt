/*
 * Maps a loans JSON object: an amount kept as text, an optional currency and an optional list of
 * product entries.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsLoansDTO(
    @SerializedName("currency") val currency: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("products") val products: List<TorlaDexSavingsProductsDTO>?
)
