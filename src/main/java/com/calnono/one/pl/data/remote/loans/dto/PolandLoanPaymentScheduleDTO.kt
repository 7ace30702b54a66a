/*
 * Pairs a loan's schedule entries with one currency object that is given once for the whole list,
 * not once per item.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandLoanPaymentScheduleDTO(
    @c_2("currency") val currency: PolandLoanSchedulePaymentCurrencyDTO,
    @c_2("scheduleItems") val scheduleItems: List<PolandLoanPaymentScheduleItemDTO>
)
