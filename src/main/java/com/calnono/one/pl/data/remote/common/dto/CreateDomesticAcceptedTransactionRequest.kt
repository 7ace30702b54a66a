/*
 * Payload for creating a domestic accepted transaction, built from the sibling DTOs. Debit and
 * credit account data, both amounts, title and sign data are required. transferType and type are
 * nullable but have no default, so each caller must name them, while the other nullable fields
 * default to null. Two property names differ from their JSON keys: participantsData is written as
 * "participants" and userId as "userid".
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep lets Gson find these fields by reflection after shrinking.
 */
@Keep
data class CreateDomesticAcceptedTransactionRequest(
    @SerializedName("customerAddressData")
    val customerAddressData: CustomerAddressDataRequestDTO? = null,
    @SerializedName("debitAccountData")
    val debitAccountData: DebitAccountDataDTO,
    @SerializedName("creditAccountData")
    val creditAccountData: CreditAccountDataDTO,
    @SerializedName("debitAmountData")
    val debitAmountData: AmountDataDTO,
    @SerializedName("creditAmountData")
    val creditAmountData: AmountDataDTO,
    @SerializedName("participants")
    val participantsData: ParticipantDTO? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("transferType")
    val transferType: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("standingOrderData")
    val standingOrderData: StandingOrderDataDTO? = null,
    @SerializedName("productData")
    val productData: ProductDataDTO? = null,
    @SerializedName("signData")
    val signData: SignDataDTO,
    @SerializedName("valueDate")
    val valueDate: String? = null,
    @SerializedName("swiftData")
    val swiftData: SwiftDataDTO? = null,
    @SerializedName("transactionSide")
    val transactionSide: String? = null,
    @SerializedName("userid")
    val userId: String? = null,
    @SerializedName("dstPhoneNo")
    val dstPhoneNo: String? = null,
)
