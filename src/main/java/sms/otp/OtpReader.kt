/*
 * Contract for an OTP source: start listening, parse broadcast extras, name the action.
 */
package sms.otp

import android.content.Context
import android.os.Bundle

interface OtpReader {

    fun startListening(context: Context)

    fun parseOtp(extras: Bundle): String?

    fun getAction(): String
}
