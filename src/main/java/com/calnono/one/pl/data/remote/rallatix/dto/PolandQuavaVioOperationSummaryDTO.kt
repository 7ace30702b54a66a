/*
 * Gson maps an operation summary into this class: debit and credit revenue totals, with one
 * currency code for both.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandQuavaVioOperationSummaryDTO(
    @c_2("revenuesDebit")
    val revenuesDebit: BigDecimal,
    @c_2("revenuesCredit")
    val revenuesCredit: BigDecimal,
    @c_2("currencyCode")
    val currencyCode: String
)
