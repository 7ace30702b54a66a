/*
 * Describes one party of a loan operation, used for both the debit and the credit side.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * exchangeRate arrives as an optional string and is not parsed into a number here.
 */
@Keep
data class PolandLoanOperationSideDataDTO(
    @SerializedName("address")
    val address: String,
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("exchangeRate")
    val exchangeRate: String?
)
