/*
 * Broadcast receiver whose onReceive does nothing with any intent it is handed.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

@Suppress("DEPRECATION")
internal class ConnectivityReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // no-op
    }
}
