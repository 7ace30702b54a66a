/*
 * Models four sealed scenario cases, each wrapping its own payload: a signature model, a
 * PelmeVoModel, an optional delivery method, or any value.
 */
package com.calnono.one.domain.model.sca

import com.calnono.one.domain.type.sca.CodeDeliveryMethod

sealed class ScaScenarioModel {
    data class SignatureSca(
        val signatureScaModel: SignatureScaModel
    ) : ScaScenarioModel()

    data class PelmeVo(
        val pelmeVoModel: PelmeVoModel
    ) : ScaScenarioModel()

    /**
     * deliveryMethod starts null and is a var, so changing it also changes equals and hashCode.
     */
    data class OtpSca(
        var deliveryMethod: CodeDeliveryMethod? = null
    ) : ScaScenarioModel()

    data class NoScaValidation(
        val value: Any? = null
    ) : ScaScenarioModel()
}
