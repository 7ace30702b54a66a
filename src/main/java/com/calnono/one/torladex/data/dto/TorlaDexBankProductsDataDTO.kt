/*
 * Gson maps the JSON keys accounts and cards onto these two fields; either can be null when
 * missing.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexBankProductsDataDTO(
    @SerializedName("accounts") val accounts: TorlaDexAccountProductDataDTO?,
    @SerializedName("cards") val cards: TorlaDexCardProductDataDTO?
)
