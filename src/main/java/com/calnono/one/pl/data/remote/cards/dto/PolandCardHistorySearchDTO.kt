/*
 * Gson-mapped single card transaction from a history search. Several Kotlin property names differ
 * from their JSON keys, so match fields by the SerializedName value, not the property name.
 * Amounts arrive as Double values, and exchange rates arrive as strings.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "debitFlag" to the DebitFlag constant with the same name and gives null for any other
 * value. Like the non-null String fields, transType can therefore be null at runtime even though
 * its type says otherwise.
 */
@Keep
data class PolandCardHistorySearchDTO(
    @SerializedName("lp")
    val id: Long,
    @SerializedName("sourceRef")
    val sourceRef: String,
    @SerializedName("transTitle")
    val concept: String,
    @SerializedName("sourceDate")
    val registerDate: String?,
    @SerializedName("operTime")
    val unRegisterDate: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currencyCode: String,
    @SerializedName("postedDate")
    val postedDate: String?,
    @SerializedName("state")
    val state: String,
    @SerializedName("acceptor")
    val acceptor: String?,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("debitFlag")
    val transType: DebitFlag,
    @SerializedName("receiptId")
    val receiptId: String,
    @SerializedName("amountBill")
    val amountBill: Double?,
    @SerializedName("currencyBill")
    val currencyBill: String?,
    @SerializedName("amountOth")
    val amountOth: Double?,
    @SerializedName("currencyOth")
    val currencyOth: String?,
    @SerializedName("currencyRate")
    val currencyRate: String?,
    @SerializedName("currencyRateOth")
    val currencyRateOth: String?,
    @SerializedName("cardMasked")
    val cardMasked: String,
    @SerializedName("othCustName")
    val othCustName: String?,
    @SerializedName("custName")
    val custName: String?
)
