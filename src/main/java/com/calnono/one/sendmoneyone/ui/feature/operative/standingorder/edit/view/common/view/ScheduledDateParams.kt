package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import java.util.Calendar

/**
 * Parâmetros de data para ordens do tipo Scheduled.
 */
data class ScheduledDateParams(
    val scheduledDate: Calendar? = null,
    val scheduledMinDate: Calendar? = null,
    val scheduledMaxDate: Calendar? = null
)
