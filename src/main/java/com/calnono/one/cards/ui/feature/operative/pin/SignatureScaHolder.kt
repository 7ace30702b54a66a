/*
 * Holds a nullable signature SCA scenario, null until assigned.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import com.calnono.one.domain.model.sca.ScaScenarioModel

class SignatureScaHolder {
    var signatureSca: ScaScenarioModel.SignatureSca? = null
}
