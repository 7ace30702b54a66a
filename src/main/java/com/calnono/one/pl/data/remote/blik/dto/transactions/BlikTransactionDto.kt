/*
 * Describes one transaction as Gson reads it from JSON, nesting amount, merchant, aliases and
 * auto-payment in objects of their own; date and time stay raw strings, unparsed here.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Property autoPayment reads the lower-case JSON key autopayment, so renaming either side needs
 * the annotation kept in step.
 */
@Keep
data class BlikTransactionDto(
    @SerializedName("trnId")
    val trnId: Long,
    @SerializedName("amount")
    val amount: BlikTransactionAmountDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("transferType")
    val transferType: String,
    @SerializedName("merchant")
    val merchant: BlikTransactionMerchantDto,
    @SerializedName("aliases")
    val aliases: BlikTransactionAliasesDto?,
    @SerializedName("goods")
    val goods: String,
    @SerializedName("goodsUrl")
    val goodsUrl: String?,
    @SerializedName("autoPaymentReceiverName")
    val autoPaymentReceiverName: String?,
    @SerializedName("autopayment")
    val autoPayment: BlikTransactionAutoPaymentDto?
)
