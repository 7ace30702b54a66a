/*
 * Gson request body for an ixteFen transfer, carrying the debit amount, both accounts, the signing
 * data, the title, transaction and transfer types and an optional value date. Each property is
 * written under the JSON key in its @SerializedName, so renaming a Kotlin property leaves the wire
 * keys unchanged; debitAccountData and valueDate may be null.
 */
package com.calnono.one.pl.data.remote.ixteFen.dto

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType

import com.google.gson.annotations.SerializedName

@Keep
data class IxteFenRequestDto(
    @SerializedName("debitAmountData")
    val debitAmountData: TransferAmountDTO,
    @SerializedName("debitAccountData")
    val debitAccountData: TransferAccountDTO?,
    @SerializedName("creditAccountData")
    val creditAccountData: TransferAccountDTO,
    @SerializedName("signData")
    val signData: SignDataDTO,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: TransactionType,
    @SerializedName("transferType")
    val transferType: TransferType,
    @SerializedName("valueDate")
    val valueDate: String?
)
