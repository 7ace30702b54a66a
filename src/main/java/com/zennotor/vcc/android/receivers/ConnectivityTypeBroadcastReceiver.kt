/*
 * Sends the connection type to its listeners on every broadcast, even when the type has not
 * changed, and sends NONE when the network is lost.
 */
package com.zennotor.vcc.android.receivers

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zennotor.vcc.android.receivers.listeners.ConnectivityTypeChangeListener

class ConnectivityTypeBroadcastReceiver : ConnectivityBroadcastReceiver<ConnectivityTypeChangeListener>() {

    private fun notifyTypeChange(currentConnection: NetworkInfo) {
        listeners.forEach { listener ->
            listener.notifyCurrentConnectionType(
                when (currentConnection.type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectivityTypeChangeListener.ConnectionType.WIFI
                    ConnectivityManager.TYPE_MOBILE -> ConnectivityTypeChangeListener.ConnectionType.MOBILE
                    else -> ConnectivityTypeChangeListener.ConnectionType.OTHER
                }
            )
        }
    }

    override fun notifyConnectionLost() {
        listeners.forEach { listener -> listener.notifyCurrentConnectionType(ConnectivityTypeChangeListener.ConnectionType.NONE) }
    }

    override fun onConnectionAvailable(currentConnection: NetworkInfo) {
        notifyTypeChange(currentConnection)
    }

}
