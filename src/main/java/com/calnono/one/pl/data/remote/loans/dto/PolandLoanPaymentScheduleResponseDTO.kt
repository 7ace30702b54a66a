/*
 * Top-level wrapper for the schedule response; paymentSchedule is nullable, so callers must handle
 * it being absent.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandLoanPaymentScheduleResponseDTO(
    @c_2("paymentSchedule") val paymentSchedule: PolandLoanPaymentScheduleDTO?
)
