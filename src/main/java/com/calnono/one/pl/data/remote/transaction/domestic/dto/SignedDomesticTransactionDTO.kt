/*
 * Describes a signed domestic transfer as a Gson-mapped JSON body. It pairs the debit and credit
 * amounts and accounts with a nested signature object and optional shop, side, block and owner
 * fields.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON keys valueDate and signData map to the properties transactionDate and signature, and
 * the null defaults let Kotlin callers leave out the trailing fields.
 */
@Keep
data class SignedDomesticTransactionDTO(
    @c_2("debitAmountData") val debitAmountData: TransferAmountDTO,
    @c_2("debitAccountData") val debitAccountData: TransferAccountDTO,
    @c_2("creditAccountData") val creditAccountData: TransferAccountDTO,
    @c_2("creditAmountData") val creditAmountData: TransferAmountDTO,
    @c_2("title") val title: String,
    @c_2("type") val type: TransactionType,
    @c_2("valueDate") val transactionDate: String?,
    @c_2("transferType") val transferType: TransferType,
    @c_2("signData") val signature: TransactionSignatureDTO,
    @c_2("shopId") val shopId: Int? = null,
    @c_2("transactionSide") val transactionSide: String? = null,
    @c_2("blockFundsFlag") val blockFundsFlag: Long? = null,
    @c_2("ownerId") val ownerId: String? = null
)
