/*
 * Holds the body of an outgoing transfer: debit and credit amounts and accounts, title,
 * transaction type, transfer type and optional value date, serialized by Gson.
 */
package com.calnono.one.pl.data.remote.belsafen.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType

/**
 * Keep stops code shrinking from stripping the class; with Gson's default settings, a null debit
 * account or value date is left out of the JSON.
 */
@Keep
data class BelsaFenRequestDto(
    @SerializedName("debitAmountData")
    val debitAmountData: TransferAmountDTO,
    @SerializedName("debitAccountData")
    val debitAccountData: TransferAccountDTO?,
    @SerializedName("creditAccountData")
    val creditAccountData: TransferAccountDTO,
    @SerializedName("creditAmountData")
    val creditAmountData: TransferAmountDTO,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: TransactionType,
    @SerializedName("transferType")
    val transferType: TransferType,
    @SerializedName("valueDate")
    val valueDate: String?
)
