/*
 * Holds a domestic transaction as Gson reads it from JSON: the debit amount, the debit and credit
 * accounts, the title, the type and the state.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DomesticTransactionResponseDTO(
    @c_2("debitAmountData") val debitAmountData: TransferAmountDTO,
    @c_2("debitAccountData") val debitAccountData: TransferAccountDTO,
    @c_2("creditAccountData") val creditAccountData: TransferAccountDTO,
    @c_2("title") val title: String,
    @c_2("type") val type: TransactionType,
    @c_2("state") val state: TransactionState,
)
