/*
 * Gson request body with JSON keys statusInfo, schedule and scheduledPayment, where statusInfo is
 * the only nullable field.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniCreateStandingOrderRequestDTO(
    @c_2("statusInfo") val statusInfo: OmniStatusInfoDTO?,
    @c_2("schedule") val schedule: OmniScheduleDTO,
    @c_2("scheduledPayment") val scheduledPayment: OmniScheduledPaymentDTO
)
