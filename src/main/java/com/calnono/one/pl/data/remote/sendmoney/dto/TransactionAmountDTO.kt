/*
 * Same JSON keys as TransactionAmount, but value comes first, so positional construction differs.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransactionAmountDTO(
    @c_2("value") val value: Double,
    @c_2("currencyCode") val currencyCode: String
)
