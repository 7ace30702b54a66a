/*
 * Holds a card transaction as Gson parses it from JSON, carrying a fee amount, an original amount
 * and an exchange rate kept as text next to the amount. Unlike OmniCardTransactionDTO,
 * processedDate may be null and the status uses StatusInfoDTO.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName

/**
 * When the Kotlin constructor runs, liquidated defaults to processedDate != null, so a null
 * processedDate gives false. A JSON "liquidated" key also maps to this field.
 */
@Keep
data class OmniTelbeRexDTO(
    @SerializedName("cardTransactionId")
    val cardTransactionId: String,
    @SerializedName("feeAmount")
    val feeAmount: AmountOmniDTO,
    @SerializedName("orderDateTime")
    val orderDateTime: String,
    @SerializedName("processedDate")
    val processedDate: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("amount")
    val amount: AmountOmniDTO,
    @SerializedName("originalAmount")
    val originalAmount: AmountOmniDTO,
    @SerializedName("exchangeRate")
    val exchangeRate: String,
    @SerializedName("authorization")
    val authorization: OmniAuthorizationDTO,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoDTO,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String,
    @SerializedName("atm")
    val atm: OmniAtmDTO,
    @SerializedName("merchant")
    val merchant: OmniMerchantDTO,
    @SerializedName("liquidated")
    val liquidated: Boolean = processedDate != null
)
