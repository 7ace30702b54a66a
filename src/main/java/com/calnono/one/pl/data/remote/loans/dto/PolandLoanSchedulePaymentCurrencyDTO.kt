/*
 * Wraps the schedule's currency code in a nested object to match the JSON response shape.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandLoanSchedulePaymentCurrencyDTO(
    @c_2("currencyCode") val currencyCode: String
)
