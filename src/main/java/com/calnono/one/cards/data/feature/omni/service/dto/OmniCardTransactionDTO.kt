/*
 * Describes one card transaction as Gson reads it from JSON, with each property bound to the key
 * in its SerializedName annotation. Amount and link types come from a shared omni package, while
 * ATM, authorization, merchant and status details use DTOs from this package.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin and has no default, so code that builds this class must
 * supply all twelve values.
 */
@Keep
data class OmniCardTransactionDTO(
    @SerializedName("amount")
    val amount: AmountOmniDTO,
    @SerializedName("atm")
    val atm: OmniAtmDTO,
    @SerializedName("authorization")
    val authorization: OmniAuthorizationDTO,
    @SerializedName("cardTransactionId")
    val cardTransactionId: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("link")
    val link: LinkOmniDTO,
    @SerializedName("merchant")
    val merchant: OmniMerchantDTO,
    @SerializedName("orderDateTime")
    val orderDateTime: String,
    @SerializedName("processedDate")
    val processedDate: String,
    @SerializedName("statusInfo")
    val statusInfo: OmniStatusInfoDTO,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String
)
