/*
 * Callback contract that adds delivery of an entered OTP to ScaErrorComponent.
 */
package com.calnono.one.dalvonia.steps.otp

import app.sca.errors2.ScaErrorComponent

interface OperativeOtpListener : ScaErrorComponent{
    fun onOtpEntered(otp: String)
}
