/*
 * Holds date-section callbacks privately and exposes them through DatePickerCallbacks getters,
 * each returning a stored lambda as is.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.DatePickerCallbacks
import java.util.Calendar

/**
 * Being a data class, equality compares the lambdas. Models from separate createDatesActions calls
 * differ, because each call creates new click lambdas.
 */
data class DatesSectionActionsModel(
    private val onRegularStartDateChanged: (Calendar) -> Unit,
    private val onRegularEndDateChanged: (Calendar) -> Unit,
    private val onDeadlineChanged: (Boolean) -> Unit,
    private val onScheduledDateChanged: (Calendar) -> Unit,
    private val onPeriodicityClick: () -> Unit,
    private val onDayEmissionClick: () -> Unit,
) : DatePickerCallbacks {
    override val onStartDateSelected get() = onRegularStartDateChanged
    override val onEndDateSelected get() = onRegularEndDateChanged
    override val onDeadlineToggle get() = onDeadlineChanged
    override val onConfirm get() = onDayEmissionClick
    override val onCancel get() = onPeriodicityClick
}
