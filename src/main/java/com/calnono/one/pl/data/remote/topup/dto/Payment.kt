/*
 * Gson model nested in SwiftData, giving the account number and currency code as strings.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payment(
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("currencyCode")
    val currencyCode: String
)
