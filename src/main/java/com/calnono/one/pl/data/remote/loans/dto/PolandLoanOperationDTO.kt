/*
 * Models one entry of a loan operation list as Gson parses it. The operationId, extraData and
 * csrData objects are nested in their own DTO types.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Money fields use BigDecimal so amounts such as 1234.56 keep their exact decimal digits.
 * valueDate stays a raw string for callers to parse. Every property is non-null in Kotlin, but
 * Gson fills fields by reflection and does not check that.
 */
@Keep
data class PolandLoanOperationDTO(
    @SerializedName("balance")
    val balance: BigDecimal,
    @SerializedName("operationId")
    val operationId: PolandLoanOperationIdDTO,
    @SerializedName("valueDate")
    val valueDate: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("interestAmount")
    val interestAmount: BigDecimal,
    @SerializedName("title")
    val title: String,
    @SerializedName("psCode")
    val psCode: String,
    @SerializedName("statementNo")
    val statementNo: Int,
    @SerializedName("extraData")
    val extraData: PolandLoanOperationExtraDataDTO,
    @SerializedName("csrData")
    val csrData: PolandLoanOperationCsrDataDTO,
    @SerializedName("receiptId")
    val receiptId: String
)
