/*
 * Pairs fee text with a MoneyDTO amount; property value reads the JSON key description.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeeDTO(
    @SerializedName("description")
    val value: String,
    @SerializedName("amount")
    val amount: MoneyDTO
)
