/*
 * Pairs an available-funds amount with its currency code; BigDecimal keeps the decimal amount
 * exact, unlike a Double.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikCustomerBankAccountFundsDto(
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("currencyCode")
    val currencyCode: String
)
