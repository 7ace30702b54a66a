package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType

/**
 * Parâmetros de estado da seção "When" da ordem permanente.
 */
data class WhenSectionParams(
    val deadlineActive: Boolean,
    val periodicityType: PeriodicityType?,
    val dayEmission: PeriodicDayType?,
    val showPeriodicityType: Boolean,
    val showOrderPeriodicityDay: Boolean,
    val dayOffAlert: Int?,
    val type: StandingOrderType?
)
