/*
 * Receives broadcasts for the actions listed by the reader registry. It picks the reader for each
 * intent's action, parses an OTP from the extras, and hands any result to the current listener.
 * The listener is held weakly, so once it is collected, OTPs are dropped silently.
 */
package otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.lang.ref.WeakReference
import sms.otp.OtpListener
import sms.otp.OtpReaderRegistry

class OtpBroadcastReceiver(private val otpReaderFactory: OtpReaderRegistry) : BroadcastReceiver() {

    private var listenerRef: WeakReference<OtpListener>? = null

    fun createIntentFilter() = IntentFilter().apply {
        otpReaderFactory.getActions().forEach {
            addAction(it)
        }

        priority = 999
    }

    fun setListener(listener: OtpListener) {
        listenerRef = WeakReference(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val reader = otpReaderFactory.findReader(intent.action)

        val bundle = intent.extras

        // A broadcast with no matching reader, or with no extras, is ignored.
        if (reader != null && bundle != null) {
            // A null parse result or a cleared listener reference also drops the OTP.
            reader.parseOtp(bundle)?.run { listenerRef?.get()?.onOtpReceived(this) }
        }
    }
}
