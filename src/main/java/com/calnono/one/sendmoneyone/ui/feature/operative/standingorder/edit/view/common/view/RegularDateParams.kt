package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import java.util.Calendar

/**
 * Parâmetros de data para ordens do tipo Regular.
 */
data class RegularDateParams(
    val regularStartDate: Calendar?,
    val regularMinStartDate: Calendar?,
    val regularMaxStartData: Calendar?,
    val regularEndDate: Calendar?,
    val regularMinEndDate: Calendar?,
    val regularMaxEndDate: Calendar?
)
