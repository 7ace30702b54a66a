/*
 * Pairs an amount with its currency code, read by Gson.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class MoneyDTO(
    @c_2("value")
    val value: Double,
    @c_2("currencyCode")
    val currencyCode: String
)
