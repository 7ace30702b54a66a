/*
 * Parameters for registering push OTP: the operative type, whether resend is allowed (default off)
 * and an optional device phone number.
 */
package operative.flow

import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType

class RegisterOtpPushParams(
    val type: RegisterOTPPushOperativeType, val allowOtpResend: Boolean = false, val devicePhoneNumber: String? = null
)
