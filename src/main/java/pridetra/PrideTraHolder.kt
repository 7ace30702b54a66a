/*
 * Holds an optional SCA signature scenario, which stays null until a caller sets it.
 */
package pridetra

import com.calnono.one.domain.model.sca.ScaScenarioModel

class PrideTraHolder {
    var signatureSca: ScaScenarioModel.SignatureSca? = null
}
