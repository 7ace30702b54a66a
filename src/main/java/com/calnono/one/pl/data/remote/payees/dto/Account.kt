/*
 * One payee account as read from JSON, with every field nullable so that absent keys stay null;
 * swiftData holds a nested SwiftData object.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so the JSON keys stay fixed if a property is
 * renamed, and Keep stops shrinking from stripping the class.
 */
@Keep
data class Account(
    @SerializedName("accountTypeCode")
    val accountTypeCode: Int?,

    @SerializedName("currencyCode")
    val currencyCode: String?,

    @SerializedName("accountNo")
    val accountNo: String?,

    @SerializedName("payeeName")
    val payeeName: String?,

    @SerializedName("branchCode")
    val branchCode: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("nip")
    val nip: String?,

    @SerializedName("transactionTitle")
    val transactionTitle: String?,

    @SerializedName("transferType")
    val transferType: String?,

    @SerializedName("swiftData")
    val swiftData: SwiftData?
)
