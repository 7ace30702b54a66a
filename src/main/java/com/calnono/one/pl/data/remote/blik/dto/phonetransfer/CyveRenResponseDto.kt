/*
 * Gson response model holding a transfer's debit amount, debit and credit account data, title,
 * value date and destination phone number.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class CyveRenResponseDto(
    @JsonFieldName("debitAmountData")
    val debitAmountData: TransferAmountDTO,
    @JsonFieldName("debitAccountData")
    val debitAccountData: TransferAccountDTO,
    @JsonFieldName("creditAccountData")
    val creditAccountData: TransferAccountDTO,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("valueDate")
    val valueDate: String,
    @JsonFieldName("dstPhoneNo")
    val dstPhoneNo: String
)
