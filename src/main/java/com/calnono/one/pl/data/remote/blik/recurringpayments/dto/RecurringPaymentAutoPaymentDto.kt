/*
 * Auto-payment settings nested in a recurring-payment alias: an amount limit held as BigDecimal, a
 * currency code, frequency, mode, and merchant and receiver names.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.blik.dto.transactions.AutoPaymentMode
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * billingAmount is read from "limitAmount", isAmountFixed from "isFixed" and currency from "crcd".
 * Only mode and merchantName are declared non-null.
 */
@Keep
data class RecurringPaymentAutoPaymentDto(
    @c_2("frequency")
    val frequency: String?,
    @c_2("limitAmount")
    val billingAmount: BigDecimal?,
    @c_2("isFixed")
    val isAmountFixed: Boolean?,
    @c_2("crcd")
    val currency: String?,
    @c_2("mode")
    val mode: AutoPaymentMode,
    @c_2("merchantName")
    val merchantName: String,
    @c_2("merchantShortName")
    val merchantShortName: String?,
    @c_2("autopaymentReceiverName")
    val receiverName: String?,
)
