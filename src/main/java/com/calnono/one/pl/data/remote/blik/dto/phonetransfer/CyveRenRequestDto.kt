/*
 * Builds a transfer request that gives the debit side and the credit side each as an account DTO
 * plus an amount DTO, along with a title and two type enums. Gson serializes each property under
 * the key named in its @SerializedName annotation.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType

@Keep
data class CyveRenRequestDto(
    @SerializedName("creditAccountData")
    val creditAccountData: TransferAccountDTO,
    @SerializedName("debitAmountData")
    val debitAmountData: TransferAmountDTO,
    @SerializedName("creditAmountData")
    val creditAmountData: TransferAmountDTO,
    @SerializedName("debitAccountData")
    val debitAccountData: TransferAccountDTO,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: TransactionType,
    @SerializedName("transferType")
    val transferType: TransferType,
    @SerializedName("dstPhoneNo")
    val dstPhoneNo: String?,
    @SerializedName("signData")
    val signData: SignDataDTO?,
    @SerializedName("customerAddressData")
    val customerAddressData: CustomerAddressDataRequestDTO?
)
