/*
 * Registers and unregisters broadcast receivers on an Activity. The registration call is chosen by
 * platform level, and unregister failures are logged rather than thrown.
 */
package app.util.android

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.logging4.Logger2
import util.extensions.logTag

object ReceiverUtils {

    @JvmStatic
    fun registerReceiverCompat(activity: Activity, receiver: BroadcastReceiver, filter: IntentFilter, exported: Boolean) {
        // From TIRAMISU onward an export flag is passed. Older versions take no flag, so exported
        // is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flag = if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
            activity.registerReceiver(receiver, filter, flag)
        } else {
            @Suppress("DEPRECATION")
            activity.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun unregisterReceiverSafely(activity: Activity, receiver: BroadcastReceiver) {
        // unregisterReceiver throws for a receiver that is not registered, and runCatching turns
        // that into a logged failure.
        runCatching {
            activity.unregisterReceiver(receiver)
        }.onFailure {
            Logger2.logLazy(logTag(), it) { unregisterFailureMessage() }
        }
    }

    private fun unregisterFailureMessage() = "Failed to unregister broadcast receiver."
}
