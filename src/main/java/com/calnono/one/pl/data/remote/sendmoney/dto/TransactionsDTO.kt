/*
 * Gson maps one transaction's JSON onto TransactionsDTO, with nested DTOs for amounts, accounts,
 * sign history, key and optional swift, split-payment, batch, standing-order and
 * transaction-amount data. The @SerializedName keys fix the JSON names, so signHistoryDataData and
 * batchKeyDto read the keys signHistoryData and batchData.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionsDTO(
    @SerializedName("state") val state: String,
    @SerializedName("postingId") val postingId: Long,
    @SerializedName("postingDate") val postingDate: String?,
    @SerializedName("valueDate") val valueDate: String,
    @SerializedName("entryTime") val entryTime: String,
    @SerializedName("confirmationTime") val confirmationTime: String,
    @SerializedName("acceptanceTime") val acceptanceTime: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: TransactionTypeDTO,
    @SerializedName("entryLoginId") val entryLoginId: Long,
    @SerializedName("timestamp") val timestamp: Int,
    @SerializedName("transferType") val transferType: AccountTransferType,
    @SerializedName("customerAddressData") val customerAddressData: CustomerAddressDataDTO,
    @SerializedName("debitAmountData") val debitAmountData: DebitAmountDataDTO,
    @SerializedName("creditAmountData") val creditAmountData: CreditAmountDataDTO,
    @SerializedName("debitAccountData") val debitAccountData: DebitAccountDataDTO,
    @SerializedName("creditAccountData") val creditAccountData: CreditAccountDataDTO,
    @SerializedName("signHistoryData") val signHistoryDataData: List<SignHistoryDataDataDTO>,
    @SerializedName("key") val key: KeyDataDTO,
    @SerializedName("swiftData") val swiftData: SwiftAccountDataDTO?,
    @SerializedName("splitPaymentData") val splitPaymentData: SplitPaymentDataDTO?,
    @SerializedName("batchData") val batchKeyDto: PackageBatchKeyDTO?,
    @SerializedName("standingOrderData") val standingOrderData: StandingOrderDataDTO?,
    @SerializedName("transactionAmountData") val transactionAmountData: TransactionAmountDataDTO?,
)
