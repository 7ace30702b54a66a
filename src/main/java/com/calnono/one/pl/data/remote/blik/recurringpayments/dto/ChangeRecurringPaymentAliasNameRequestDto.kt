/*
 * Request body for relabelling a recurring-payment alias; Gson writes newAlias under the JSON key
 * "label" and aliasType under "aliasValueType".
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ChangeRecurringPaymentAliasNameRequestDto(
    @c_2("aliasValueType")
    val aliasType: String,
    @c_2("alias")
    val alias: String,
    @c_2("acquirerId")
    val acquirerId: Int?,
    @c_2("merchantId")
    val merchantId: String?,
    @c_2("label")
    val newAlias: String?,
)
