/*
 * Owns one lazily built OtpBroadcastReceiver and registers it with both the activity and
 * LocalBroadcastManager. Each registration uses a filter freshly built from the registry's
 * actions. unregister removes the receiver from both and logs, rather than throws, on failure.
 * release asks the registry to start all its readers.
 */
package otp

import android.app.Activity
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging4.Logger2
import com.calnono.one.pl.ui.util.registerReceiverCompat
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import sms.otp.OtpListener
import sms.otp.OtpReaderRegistry
import util.extensions.logTag

@Singleton
@ContributesBinding(Singleton::class)
class OtpRegistrarImpl(private val otpReaderFactory: OtpReaderRegistry) :
    OtpRegistrar {

    /**
     * One receiver is shared by every activity, so each register call replaces the previous
     * listener.
     */
    private val receiver: OtpBroadcastReceiver by lazy {
        OtpBroadcastReceiver(otpReaderFactory)
    }

    override fun release(context: Context) {
        otpReaderFactory.startAll(context)
    }

    override fun register(activity: Activity, listener: OtpListener) {
        receiver.setListener(listener)

        activity.registerReceiverCompat(receiver, receiver.createIntentFilter(), exported = true)

        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, receiver.createIntentFilter())
    }

    override fun unregister(activity: Activity) {
        kotlin.runCatching {
            // Unregistering a receiver that is not registered throws. When this call fails, the
            // local unregister below is skipped too.
            activity.unregisterReceiver(receiver)

            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
        }.onFailure {
            Logger2.logLazy(logTag(), it) {
                "Failed to unregister OTP broadcast receiver."
            }
        }
    }
}
