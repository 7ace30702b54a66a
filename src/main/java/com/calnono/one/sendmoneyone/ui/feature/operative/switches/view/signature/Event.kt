/*
 * Models the outcomes that SwitchesOneSignatureFragment reacts to: signature validation, OTP
 * validation or reload, and service failures. Being sealed lets its when cover every case without
 * an else.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import app.sca.errors.ErrorState

sealed class Event {
    data class SignatureValidated(val scaScenarioModel: ScaScenarioModel) : Event()
    data class SignatureError(val scaError: ErrorState.ScaError) : Event()

    data class OtpOk(val scaScenarioModel: ScaScenarioModel) : Event()
    data class ReloadOtpOk(val scaScenarioModel: ScaScenarioModel) : Event()
    /**
     * The fragment reads only errorMessage here, not error.
     */
    data class OtpError(
        val errorMessage: String?,
        val error: ScaErrorModel
    ) : Event()

    data class ServiceError(val errorMessage: String?) : Event()
}
