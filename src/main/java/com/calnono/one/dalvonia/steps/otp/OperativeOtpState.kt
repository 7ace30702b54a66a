/*
 * One-off results the OTP view model emits: support phone numbers for signature config, or the
 * push-registration parameters to continue with.
 */
package com.calnono.one.dalvonia.steps.otp

import operative.flow.RegisterOtpPushParams

sealed class OperativeOtpState {
    data class SignatureOtpConfig(
        val otpSupportPhone: String?,
        val signatureSupportPhone: String?
    ) : OperativeOtpState()
    data class SuccessRegisterOtpPush(
        val registerOtpPushModel: RegisterOtpPushParams
    ) : OperativeOtpState()
}
