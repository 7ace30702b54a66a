/*
 * Maps an account's details from JSON, keeping the opened date and the rate indicator as raw
 * strings and the interest rate as BigDecimal, so the decimal value is held exactly without
 * floating-point rounding.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The overdraft limit nests a full AccountTypeDTO rather than a number.
 */
@Keep
data class AccountDetailsDTO(
    @SerializedName("openedDate")
    val openedDate: String,
    @SerializedName("interestRate")
    val interestRate: BigDecimal,
    @SerializedName("interestRateURL")
    val interestRateURL: String,
    @SerializedName("interestRateIndicator")
    val InterestRateIndicatorDTO: String,
    @SerializedName("overDraftLimit")
    val overDraftLimit: AccountTypeDTO,
    @SerializedName("productCode")
    val productCode: Int,
    @SerializedName("accountType")
    val accountType: Int,
    @SerializedName("interestPlan")
    val interestPlan: Int,
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int
)
