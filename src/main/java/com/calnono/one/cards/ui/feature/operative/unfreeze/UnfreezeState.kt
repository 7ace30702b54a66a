/*
 * Holds a mutable freeze type and SCA scenario, and both stay null until assigned.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.ScaScenarioModel

class UnfreezeState {
    var freezeType: CardUnfreezeFreezeType? = null
    var scaScenario: ScaScenarioModel? = null
}
