/*
 * Maps the JSON body that describes one standing order. It holds the order's id, its first and
 * last scheduled dates, its execution count and its last and next foreseen execution dates. It
 * also holds a type code with its description and nested audit, schedule, status and
 * scheduled-payment objects.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniAuditDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniScheduleDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniScheduledPaymentDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniStatusInfoDTO
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniStandingOrderDetailResponseDTO(
    @c_2("standingOrderId") val standingOrderId: String,
    @c_2("firstScheduledExecutionDate") val firstScheduledExecutionDate: String,
    @c_2("lastScheduledExecutionDate") val lastScheduledExecutionDate: String,
    @c_2("numberOfExecutions") val numberOfExecutions: Long,
    @c_2("lastExecutionDate") val lastExecutionDate: String,
    @c_2("foreseenNextExecutionDate") val foreseenNextExecutionDate: String,
    @c_2("audit") val audit: OmniAuditDTO,
    @c_2("schedule") val schedule: OmniScheduleDTO,
    @c_2("statusInfo") val statusInfo: OmniStatusInfoDTO,
    @c_2("scheduledPayment") val scheduledPayment: OmniScheduledPaymentDTO,
    @c_2("standingOrderType") val standingOrderType: String,
    @c_2("standingOrderTypeDescription") val standingOrderTypeDescription: String
)
