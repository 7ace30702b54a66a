/*
 * Wraps a single otp string in an immutable data class.
 */
package com.calnono.one.domain.model.sca

data class OtpScaRequestModel(val otp: String)
