/*
 * Gson-mapped amount: a currency code with a Double value, keyed by matching JSON names.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransactionAmount(
    @c_2("currencyCode") val currencyCode: String,
    @c_2("value") val value: Double
)
