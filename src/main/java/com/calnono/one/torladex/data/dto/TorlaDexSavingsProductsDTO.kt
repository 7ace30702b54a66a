/*
 * One product line: name and amount as text, with a currency that may be absent.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsProductsDTO(
    @SerializedName("currency") val currency: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("name") val name: String
)
