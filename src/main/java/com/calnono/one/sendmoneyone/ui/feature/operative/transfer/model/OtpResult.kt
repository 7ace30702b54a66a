/*
 * Holds the outcome of an OTP request. It is either a general service error, a first or reloaded
 * success carrying the SCA scenario, or an OTP error with its SCA error model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed class OtpResult {
    data class ServiceError(
        val errorMessage: String?
    ) : OtpResult()

    data class OtpOk(
        val scaScenarioModel: ScaScenarioModel
    ) : OtpResult()

    data class ReloadOtpOk(
        val scaScenarioModel: ScaScenarioModel
    ) : OtpResult()

    data class OtpError(
        val errorMessage: String?,
        val error: ScaErrorModel
    ) : OtpResult()
}
