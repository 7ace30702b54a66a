/*
 * Models one transaction history record as Gson reads it from JSON, with each property tied to its
 * JSON key by @SerializedName so that the Kotlin names can differ from the key names. Gson fills
 * the properties by reflection and does not check Kotlin's nullability while parsing, so a key
 * missing from the JSON leaves even a non-null property null. The class holds plain data only,
 * with no logic of its own.
 */
package com.calnono.one.pl.data.remote.globalhistory.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class CbtHistoryEntryCrd(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("postingRef")
    val postingReference: String,
    @SerializedName("postedDate")
    val postedDate: String?,
    @SerializedName("sourceRef")
    val sourceReference: String,
    @SerializedName("sourceDate")
    val sourceDate: String,
    @SerializedName("operTime")
    val operationTime: String,
    @SerializedName("transType")
    val transactionType: String,
    @SerializedName("transSubtype")
    val transactionSubtype: String,
    @SerializedName("transTypeDesc")
    val transactionTypeDescription: String,
    @SerializedName("transNo")
    val transactionNumber: String,
    @SerializedName("debitFlag")
    val debitFlag: String,
    @SerializedName("sepaFlag")
    val sepaFlag: Boolean,
    @SerializedName("cardMasked")
    val cardMasked: String?,
    @SerializedName("cardTransType")
    val cardTransactionType: String,
    @SerializedName("acceptor")
    val acceptor: String,
    @SerializedName("acceptorType")
    val acceptorType: String,
    @SerializedName("transTitle")
    val transactionTitle: String,
    @SerializedName("othCustAccNo")
    val otherCustomerAccNo: String,
    @SerializedName("othCustName")
    val otherCustomerName: String?,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("amountOth")
    val amountOther: Double?,
    @SerializedName("amountPln")
    val amountPln: Double,
    @SerializedName("currencyOth")
    val currencyOther: String?,
    @SerializedName("currencyRate")
    val currencyRate: Double?,
    @SerializedName("currencyRateOth")
    val currencyRateOther: Double?,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("bankSubcat")
    val bankSubcategory: Int,
    @SerializedName("custSubcat")
    val customerSubcategory: Int?,
    @SerializedName("finalSubcat")
    val finalSubcategory: Int,
    @SerializedName("finalCat")
    val finalCategory: Int,
    @SerializedName("catAutoTime")
    val categorizationAutoTime: String,
    @SerializedName("catUserTime")
    val categorizationUserTime: String,
    @SerializedName("lp")
    val lp: Long,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currencyCodeCt")
    val currencyCodeCt: String?,
    @SerializedName("amountBill")
    val amountBill: Double?,
    @SerializedName("currencyBill")
    val currencyBill: String?,
    @SerializedName("employee")
    val employee: Int?,
    @SerializedName("state")
    val state: String,
    @SerializedName("custName")
    val customerName: String?,
    @SerializedName("receiptId")
    val receiptId: String?,
    @SerializedName("sellingRateText")
    val sellingRateText: String?,
    @SerializedName("buyingRateText")
    val buyingRateText: String?,
    @SerializedName("clone")
    val clone: Boolean?,
    @SerializedName("cardNo")
    val cardNo: String?,
    @SerializedName("networkId")
    val networkId: String,
)
