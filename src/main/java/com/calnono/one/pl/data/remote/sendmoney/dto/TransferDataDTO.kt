/*
 * Gson maps a transfer's account number and name, amount, currency, title and posting date onto
 * TransferDataDTO; amount is a BigDecimal so decimal values keep their exact digits.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TransferDataDTO(
    @SerializedName("accountNo") val accountNo: String,
    @SerializedName("accountName") val accountName: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("currency") val currency: String,
    @SerializedName("title") val title: String,
    @SerializedName("postingDate") val postingDate: String,
)
