/*
 * Mutable holder for one optional SCA scenario, null until set.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import com.calnono.one.domain.model.sca.ScaScenarioModel

/**
 * Holds the SCA scenario
 */
class ScaScenarioHolder {
    var scaScenario: ScaScenarioModel? = null
}
