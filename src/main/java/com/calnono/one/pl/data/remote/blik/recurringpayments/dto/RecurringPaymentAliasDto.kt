/*
 * One recurring-payment alias as received from the server, combining its identifiers, lifecycle
 * timestamps kept as raw strings, a status and nested auto-payment settings.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Several property names differ from their JSON keys: eWalletId reads "ewId", registrationDate
 * reads "registerTime" and unregisterDate reads "unregisterTime". Of the timestamps, only
 * expirationDate is declared nullable.
 */
@Keep
data class RecurringPaymentAliasDto(
    @c_2("ewId")
    val eWalletId: Int,
    @c_2("aliasLabel")
    val aliasLabel: String,
    @c_2("aliasValueType")
    val aliasType: String,
    @c_2("alias")
    val alias: String,
    @c_2("acquirerId")
    val acquirerId: Int,
    @c_2("merchantId")
    val merchantId: String,

    @c_2("expirationDate")
    val expirationDate: String?,
    @c_2("proposalDate")
    val proposalDate: String,
    @c_2("registerTime")
    val registrationDate: String,
    @c_2("unregisterTime")
    val unregisterDate: String,
    @c_2("status")
    val status: RecurringPaymentStatusDto,
    @c_2("autopayment")
    val autoPayment: RecurringPaymentAutoPaymentDto,
)
