/*
 * Implements ConnectivityMonitor with two broadcast receivers, one for availability and one for
 * connection type, and both listen to the same connectivity action. The receivers hold the
 * listeners, so registerReceivers must come before any add call; otherwise the add does nothing
 * because the receiver fields are null. unregisterReceivers drops both receivers, so listeners
 * added earlier are lost and must be added again after the next registration.
 */
package app.connectivity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.device.version.VersionChecks
import com.zennotor.vcc.android.receivers.ConnectivityAvailabilityBroadcastReceiver
import com.zennotor.vcc.android.receivers.ConnectivityTypeBroadcastReceiver as d_2
import com.zennotor.vcc.android.receivers.listeners.ConnectivityTypeChangeListener
import connectivity.ConnectionListener
import timber.log.Timber

class ConnectivityMonitorImpl: ConnectivityMonitor {

    private var availabilityReceiver: ConnectivityAvailabilityBroadcastReceiver? = null
    private var connectionTypeReceiver: d_2? = null

    private fun unregisterAvailabilityReceiver(context: Context) {
        // An exception from the platform call, such as for a receiver that is not registered, is
        // logged as a warning and swallowed, so unregisterReceivers still goes on to the second
        // receiver.
        try {
            context.unregisterReceiver(availabilityReceiver)
        } catch (e: Exception) {
            Timber.w("unregisterAvailabilityReceiver error:$e")
        }
    }

    private fun unregisterConnectionTypeReceiver(context: Context) {
        try {
            context.unregisterReceiver(connectionTypeReceiver)
        } catch (e: Exception) {
            Timber.w("unregisterConnectionTypeReceiver error:$e")
        }
    }

    override fun addAvailabilityListener(listener: ConnectionListener) {
        availabilityReceiver?.addListener(listener)
    }

    override fun removeAvailabilityListener(listener: ConnectionListener) {
        availabilityReceiver?.removeListener(listener)
    }

    override fun registerReceivers(context: Context) {
        availabilityReceiver = ConnectivityAvailabilityBroadcastReceiver()
        connectionTypeReceiver = d_2()
        // On Android 14 and later the receivers are registered with RECEIVER_NOT_EXPORTED, so only
        // the system and this app can deliver to them; earlier versions use the overload without
        // flags.
        if (VersionChecks.isAndroid14OrLater()) {
            context.registerReceiver(availabilityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED)
            context.registerReceiver(connectionTypeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(availabilityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            context.registerReceiver(connectionTypeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun addConnectionTypeListener(listener: ConnectivityTypeChangeListener) {
        connectionTypeReceiver?.addListener(listener)
    }

    override fun removeConnectionTypeListener(listener: ConnectivityTypeChangeListener) {
        connectionTypeReceiver?.removeListener(listener)
    }

    override fun unregisterReceivers(context: Context) {
        unregisterAvailabilityReceiver(context)
        unregisterConnectionTypeReceiver(context)
        availabilityReceiver = null
        connectionTypeReceiver = null
    }
}
