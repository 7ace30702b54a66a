/*
 * Holds the transfer Gson reads back: debit amount and account, credit account, title, value date
 * and transfer type.
 */
package com.calnono.one.pl.data.remote.belsafen.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO

/**
 * Gson fills fields by reflection, so a key missing from the JSON leaves that field null despite
 * its non-null type.
 */
@Keep
data class BelsaFenResponseDto(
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
