/*
 * Gson model of one account transaction: an identifier, type and category codes with their
 * descriptions, three timestamps, an amount and a link object.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

/**
 * Gson does no date parsing here, so the creation, accounting and processed date-times reach
 * consumers as raw strings; amount and link reuse the shared Omni DTO types.
 */
@Keep
data class OmniTransactionDTO(
    @SerializedName("transactionId")
    val transactionId: String,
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
    @SerializedName("link")
    val link: LinkOmniDTO
)
