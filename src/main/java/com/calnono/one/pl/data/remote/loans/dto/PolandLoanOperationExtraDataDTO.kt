/*
 * Carries the extraData block of a loan operation. The debit and credit parties are both described
 * by the same side DTO.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * sideDebit is required, while sideCredit may be null. branchId, sepaData and operationType are
 * the other optional keys. operationCurrency is kept as text rather than a currency type.
 */
@Keep
data class PolandLoanOperationExtraDataDTO(
    @SerializedName("extendedTitle")
    val extendedTitle: String,
    @SerializedName("branchId")
    val branchId: String?,
    @SerializedName("sideDebit")
    val sideDebit: PolandLoanOperationSideDataDTO,
    @SerializedName("sideCredit")
    val sideCredit: PolandLoanOperationSideDataDTO?,
    @SerializedName("operationSubCode")
    val operationSubCode: String,
    @SerializedName("sepaData")
    val sepaData: String?,
    @SerializedName("operationType")
    val operationType: String?,
    @SerializedName("operationCurrency")
    val operationCurrency: String
)
