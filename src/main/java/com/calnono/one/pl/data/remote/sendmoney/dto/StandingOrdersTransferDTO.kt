/*
 * Carries one standing order as Gson reads it from JSON. It holds the debit and credit accounts
 * and addresses, the amount, the titles and the opening, first, last, next and closing dates, all
 * as raw strings. Status, period unit, transfer type and service options stay as plain integer
 * codes.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StandingOrdersTransferDTO(
    @SerializedName("creditAddress") val creditAddress: String,
    @SerializedName("debitAddress") val debitAddress: String,
    @SerializedName("lastOperationDate") val lastOperationDate: String,
    @SerializedName("longOperationTitle") val longOperationTitle: String,
    @SerializedName("nextOperationDate") val nextOperationDate: String,
    @SerializedName("openingDate") val openingDate: String,
    @SerializedName("firstExecutionDate") val firstExecutionDate: String,
    @SerializedName("closingDate") val closingDate: String,
    @SerializedName("unitOfPeriod") val unitOfPeriod: Int,
    @SerializedName("amount") val amount: String,
    @SerializedName("creditAccountNumber") val creditAccountNumber: String,
    @SerializedName("debitAccountNumber") val debitAccountNumber: String,
    @SerializedName("standingOrderNumber") val standingOrderNumber: String,
    @SerializedName("electronicServicesOptions") val electronicServicesOptions: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("operationTitle") val operationTitle: String,
    @SerializedName("standingOrdersInfo") val standingOrdersInfo: String,
    @SerializedName("trnType") val trnType: Int,
    @SerializedName("standingOrderPeriod") val standingOrderPeriod: StandingOrderPeriodDTO?
)
