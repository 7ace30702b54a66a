/*
 * Detects the Home and Recent Apps keys by listening for the system close-dialogs broadcast. start
 * registers a RecentAppsReceiver that reads the broadcast's "reason" extra and calls the matching
 * HardwareKeyListener method. stop unregisters it again. Only one receiver is held at a time, and
 * stop acts on the one stored by the latest start.
 */
package app.recents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import injection.config.AppScope
@AppScope
class HardwareKeyWatcher(
    private val context: Context
) {
    /**
     * Holds the receiver from the latest start. It is null before start and after stop.
     */
    private var receiver: RecentAppsReceiver? = null

    fun start(listener: HardwareKeyListener) {
        val newKeyReceiver = RecentAppsReceiver(listener)
        receiver = newKeyReceiver
        // From TIRAMISU on, registration passes RECEIVER_NOT_EXPORTED. Older versions use the
        // overload without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                newKeyReceiver,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).apply { priority = 999 },
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                newKeyReceiver,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).apply { priority = 999 }
            )
        }
    }

    fun stop() {
        // Does nothing if no receiver is stored, so calling stop twice or before start does not
        // fail.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }

    class RecentAppsReceiver(
        private val listener: HardwareKeyListener
    ) : BroadcastReceiver() {

        override fun onReceive(ctx: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                // Both "recentapps" and "fs_gesture" count as the Recent Apps key. A missing
                // reason or any other value is ignored.
                when (intent.getStringExtra("reason")) {
                    "recentapps", "fs_gesture" -> listener.onRecentAppsKey()
                    "homekey" -> listener.onHomeKey()
                    else -> { /* no-op */ }
                }
            }
        }
    }

    interface HardwareKeyListener {
        fun onHomeKey()
        fun onRecentAppsKey()
    }
}
