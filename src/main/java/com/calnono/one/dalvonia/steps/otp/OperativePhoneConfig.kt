/*
 * Holds two optional support phone numbers, signature and OTP, both null by default.
 */
package com.calnono.one.dalvonia.steps.otp

data class OperativePhoneConfig (
    val signatureSupportPhone : String? = null,
    val otpSupportPhone : String? = null,
)
