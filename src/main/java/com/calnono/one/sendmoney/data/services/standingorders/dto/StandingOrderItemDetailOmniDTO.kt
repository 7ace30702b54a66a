/*
 * Describes one standing order as Gson reads it from a JSON response. Each property is bound to
 * the JSON key of the same name through the aliased SerializedName annotation. The schedule,
 * payment and status values are nested objects with their own classes.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep

import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniScheduleDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniScheduledPaymentDTO

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson reaches only through
 * reflection.
 */
@Keep
data class StandingOrderItemDetailOmniDTO(
    @c_2("standingOrderId") val standingOrderId: String,
    @c_2("associatedTransferType") val associatedTransferType: String,
    @c_2("schedule") val schedule: OmniScheduleDTO,
    @c_2("scheduledPayment") val scheduledPayment: OmniScheduledPaymentDTO,
    @c_2("numberOfExecutions") val numberOfExecutions: Int,
    @c_2("lastScheduledExecutionDate") val lastScheduledExecutionDate: String,
    @c_2("statusInfo") val statusInfo: StandingOrdersStatusInfoOmniDTO,
    @c_2("spInternalOperationValue") val spInternalOperationValue: String,
    @c_2("spPaginationToken") val spPaginationToken: String,
    @c_2("standingOrderType") val standingOrderType: String,
    @c_2("standingOrderTypeDescription") val standingOrderTypeDescription: String,
)
