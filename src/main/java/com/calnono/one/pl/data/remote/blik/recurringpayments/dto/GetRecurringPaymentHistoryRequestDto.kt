/*
 * Request body that selects one recurring payment's history by alias, acquirer and merchant, with
 * an optional numeric state filter that defaults to null.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GetRecurringPaymentHistoryRequestDto(
    @c_2("alias")
    val alias: String,
    @c_2("acquirerId")
    val acquirerId: Int,
    @c_2("merchantId")
    val merchantId: String,
    @c_2("state")
    val state: Int? = null,
)
