/*
 * Combined piggy bank amount from JSON, kept as a string beside its currency.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsTotalPiggyBanksAmountDTO(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("currency")
    val currency: String
)
