/*
 * Holds one transaction from a recurring payment's history as Gson maps it from JSON, each
 * property bound to the key in its SerializedName, with amount parsed as an exact BigDecimal and
 * merchant as a nested object.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionMerchantDto
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches by reflection.
 */
@Keep
data class RecurringPaymentHistoryTransactionDto(
    @SerializedName("date") val date: String,
    @SerializedName("time") val time: String,
    @SerializedName("trnId") val trnId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("goods") val goods: String,
    @SerializedName("goodsLine4") val goodsLine4: String,
    @SerializedName("goodsUrl") val goodsUrl: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("transferType") val transferType: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("merchant") val merchant: BlikTransactionMerchantDto
)
