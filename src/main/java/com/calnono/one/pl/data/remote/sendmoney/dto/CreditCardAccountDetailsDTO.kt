/*
 * Holds a credit card's statement dates and payment amounts read from JSON, each key mapped to its
 * property by Gson's SerializedName, imported here as JsonKey.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep stops code shrinking from renaming or removing the class, which Gson needs because it fills
 * the properties by reflection.
 */
@Keep
data class CreditCardAccountDetailsDTO(
    @JsonKey("lastStatementDate")
    val lastStatementDate: String,
    @JsonKey("nextStatementDate")
    val nextStatementDate: String,
    @JsonKey("paymentDate")
    val paymentDate: String,
    @JsonKey("totalPaymentAmount")
    val totalPaymentAmount: PolandAmountDTO,
    @JsonKey("minimalPaymentAmount")
    val minimalPaymentAmount: PolandAmountDTO,
    @JsonKey("interestForPreviousPeriod")
    val interestForPreviousPeriod: PolandAmountDTO,
    @JsonKey("outstandingMinimumDueAmount")
    val outstandingMinimumDueAmount: PolandAmountDTO,
    @JsonKey("currentMinimumDueAmount")
    val currentMinimumDueAmount: PolandAmountDTO,
    @JsonKey("minimumRepaymentAmount")
    val minimumRepaymentAmount: PolandAmountDTO,
    @JsonKey("totalRepaymentAmount")
    val totalRepaymentAmount: PolandAmountDTO,
    @JsonKey("creditLimit")
    val creditLimit: PolandAmountDTO
)
