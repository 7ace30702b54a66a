/*
 * Contract for attaching an OTP listener per activity, detaching it, and a context-level release
 * step.
 */
package otp

import android.app.Activity
import android.content.Context
import sms.otp.OtpListener

interface OtpRegistrar {
    fun register(activity: Activity, listener: OtpListener)
    fun unregister(activity: Activity)
    fun release(context: Context)
}
