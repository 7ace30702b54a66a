/*
 * Bundles the callbacks for transfer date options: date changes pass a Calendar, periodicity and
 * day-type changes pass nothing, and send-type and deadline changes pass their new value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import java.util.Calendar

data class TransferDateOptionsActionModel(
    val onChangeStartDate: (startDate: Calendar) -> Unit,
    val onChangeEndDate: (endDate: Calendar) -> Unit,
    val onPeriodicityTypeChange: () -> Unit,
    val onPeriodicityDayTypeChange: () -> Unit,
    val onDeferredTransferDateChanged: (date: Calendar) -> Unit,
    val onSendTypeChange: (type: TransferOneSendType) -> Unit,
    val onIsPeriodicWithDeadlineCheckedChanged: (isChecked: Boolean) -> Unit
)
