/*
 * Immutable snapshot of the transfer date options state: the selected send type, the scheduled
 * date, and the periodic start, end, periodicity and day type, each date paired with min and max
 * bounds.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendTypeSelection
import java.util.Calendar

/**
 * Every max bound is nullable while every min bound is required; regularDateTo, both periodicity
 * selections and regularAlertTextResId are also nullable.
 */
data class TransferDateOptionsData(
    val dateOptions: SendTypeSelection,
    val scheduledDate: Calendar,
    val selectedPeriodicityType: PeriodicityType?,
    val selectedPeriodicDayType: PeriodicDayType?,
    val regularDateFrom: Calendar,
    val regularDateTo: Calendar?,
    val selectedSendType: TransferOneSendType,
    val isRegularWithDeadline: Boolean,
    val showPeriodicityDayType: Boolean,
    val showPeriodicityType: Boolean,
    val scheduledMinDate: Calendar,
    val scheduledMaxDate: Calendar?,
    val regularMinStartDate: Calendar,
    val regularMaxStartDate: Calendar?,
    val regularMinEndDate: Calendar,
    val regularMaxEndDate: Calendar?,
    val regularAlertTextResId: Int?,
)
