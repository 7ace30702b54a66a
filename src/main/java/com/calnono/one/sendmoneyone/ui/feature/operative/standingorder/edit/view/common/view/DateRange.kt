package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import java.util.Calendar

/**
 * Parâmetros de datas (valor e limites) da seção "When".
 */
data class DateRange(
    val startDate: Calendar?,
    val endDate: Calendar?,
    val minStartDate: Calendar?,
    val maxStartDate: Calendar?,
    val minEndDate: Calendar?,
    val maxEndDate: Calendar?
)
