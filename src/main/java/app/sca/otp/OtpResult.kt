/*
 * Outcome of an OTP step: an SCA error with an optional message, a successful scenario, or a
 * service failure with an optional message.
 */
package app.sca.otp

import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed class OtpResult {
    data class OtpError(val errorMessage: String?, val error: ScaErrorModel): OtpResult()
    data class OtpOk(val scaScenarioModel: ScaScenarioModel): OtpResult()
    data class ServiceError(val errorMessage: String?): OtpResult()
}
