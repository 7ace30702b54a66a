/*
 * Server response that splits recurring-payment aliases into active and inactive lists of
 * RecurringPaymentAliasDto entries.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RecurringPaymentAliasesDto(
    @c_2("active")
    val active: List<RecurringPaymentAliasDto>,
    @c_2("inactive")
    val inactive: List<RecurringPaymentAliasDto>
)
