/*
 * Asks the app to shut down by broadcasting a fixed action, which a receiver listening for that
 * action must handle.
 */
package terminate

import android.content.Context
import android.content.Intent

import javax.inject.Singleton

@Singleton
class AppTerminator {

    fun terminate(context: Context) {
        // sendBroadcast is asynchronous, so this returns before any receiver runs.
        context.sendBroadcast(Intent(ACTION_TERMINATE))
    }

    companion object {
        const val ACTION_TERMINATE: String = "com.ailleron.pelvitor.android.terminate"
    }
}
