/*
 * Gson model of an ixteFen transfer response, holding the same amount, accounts, title and date as
 * the request. Unlike the request it has no signData or type, declares debitAccountData and
 * valueDate non-null, and types transferType as TransferTypeDTO rather than TransferType.
 */
package com.calnono.one.pl.data.remote.ixteFen.dto

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO

import com.google.gson.annotations.SerializedName

@Keep
data class IxteFenResponseDto(
    @SerializedName("debitAmountData")
    val debitAmountData: TransferAmountDTO,
    @SerializedName("debitAccountData")
    val debitAccountData: TransferAccountDTO,
    @SerializedName("creditAccountData")
    val creditAccountData: TransferAccountDTO,
    @SerializedName("title")
    val title: String,
    @SerializedName("valueDate")
    val valueDate: String,
    @SerializedName("transferType")
    val transferType: TransferTypeDTO
)
