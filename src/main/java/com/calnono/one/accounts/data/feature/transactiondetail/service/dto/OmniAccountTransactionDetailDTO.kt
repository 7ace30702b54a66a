/*
 * Holds the detail of one account transaction as Gson reads it from a JSON response, with each
 * property bound to the JSON key of the same name. Plain values such as identifiers, type and
 * category codes, IBANs, names and date-times stay as strings. Amounts, the SWIFT operation,
 * commissions, status and links nest as their own DTO types.
 */
package com.calnono.one.accounts.data.feature.transactiondetail.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO
import com.calnono.one.data.omni.dto.NewCommissionOmniDTO
import com.calnono.one.data.omni.dto.SwiftOperationOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class OmniAccountTransactionDetailDTO(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("movementOrder")
    val movementOrder: Int,
    @SerializedName("hasPdfAssociated")
    val hasPdfAssociated: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String,
    @SerializedName("categoryCode")
    val categoryCode: String,
    @SerializedName("categoryDescription")
    val categoryDescription: String,
    @SerializedName("creationDateTime")
    val creationDateTime: String,
    @SerializedName("accountingDateTime")
    val accountingDateTime: String,
    @SerializedName("processedDateTime")
    val processedDateTime: String,
    @SerializedName("amount")
    val amount: AmountOmniDTO,
    @SerializedName("balanceResult")
    val balanceResult: AmountOmniDTO,
    @SerializedName("swiftOperation")
    val swiftOperation: SwiftOperationOmniDTO,
    @SerializedName("sourceIBAN")
    val sourceIBAN: String,
    @SerializedName("destIBAN")
    val destIBAN: String,
    @SerializedName("destName")
    val destName: String,
    @SerializedName("sourceName")
    val sourceName: String,
    @SerializedName("statementDesc")
    val statementDesc: String,
    @SerializedName("newCommissions")
    val newCommissions: List<NewCommissionOmniDTO>,
    @SerializedName("description2")
    val description2: String,
    @SerializedName("statusInfo")
    val statusInfo: OmniStatusInfoDTO,
    @SerializedName("link")
    val link: LinkOmniDTO,
    @SerializedName("accountLink")
    val accountLink: LinkOmniDTO
)
