/*
 * Holds one SWIFT account record read through Gson: the bank's BIC, branch and location details,
 * the payment account and currency, plus the transfer mode and its fee. The aliased SerializedName
 * annotation sets each property's JSON key.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * Keep stops shrinking tools from removing or renaming members that Gson reaches by reflection.
 */
@Keep
data class SwiftAccountDataDTO(
    @c_2("bic")
    val bic: String?,
    @c_2("branchCode")
    val branchCode: String?,
    @c_2("bankName")
    val bankName: String?,
    @c_2("swiftTown")
    val swiftTown: String?,
    @c_2("swiftCountry")
    val swiftCountry: String?,
    @c_2("swiftCountryCode")
    val swiftCountryCode: String?,
    @c_2("swiftAddress")
    val swiftAddress: String?,
    @c_2("swiftBranchName")
    val swiftBranchName: String?,
    @c_2("paymentAccountNo")
    val paymentAccountNo: String?,
    @c_2("paymentCurrency")
    val paymentCurrency: String?,
    @c_2("mode")
    val mode: SwiftAccountDataModeDTO,
    @c_2("feeAmount")
    val feeAmount: BigDecimal,
    @c_2("feeCurrency")
    val feeCurrency: String,
    @c_2("cost")
    val cost: String,
    @c_2("feeId")
    val feeId: Long?,
    @c_2("feeData")
    val feeData: String?
)
