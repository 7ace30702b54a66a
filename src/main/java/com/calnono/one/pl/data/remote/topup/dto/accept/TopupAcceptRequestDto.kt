/*
 * Bundles a top-up accept request into one immutable value that Gson maps to JSON: amount, both
 * accounts, GSM number and operator, title, types, an optional value date and signing data.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO

@Keep
internal data class TopupAcceptRequestDto(
    @SerializedName("debitAmountData") val debitAmountData: TransferAmountDto,
    @SerializedName("debitAccountData") val debitAccountData: TransferAccountDto,
    @SerializedName("creditAccountData") val creditAccountData: TransferAccountDto,
    @SerializedName("gsmNumber") val gsmNumber: String,
    @SerializedName("gsmOperatorId") val gsmOperatorId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: TransactionType,
    @SerializedName("transferType") val transferType: TransferType,
    @SerializedName("valueDate") val valueDate: String? = null,
    @SerializedName("signData") val signData: SignDataDTO
)
