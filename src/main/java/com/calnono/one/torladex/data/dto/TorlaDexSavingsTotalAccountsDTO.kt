/*
 * Total account balance from JSON, with the amount kept as a string beside its currency.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsTotalAccountsDTO(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("currency")
    val currency: String
)
