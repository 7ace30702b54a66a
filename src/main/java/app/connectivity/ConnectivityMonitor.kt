/*
 * Contract for watching network changes: receivers are registered and unregistered against a
 * Context, and availability and connection-type listeners are added or removed separately.
 */
package app.connectivity

import android.content.Context
import com.zennotor.vcc.android.receivers.listeners.ConnectivityTypeChangeListener
import connectivity.ConnectionListener

interface ConnectivityMonitor {
    fun addAvailabilityListener(listener: ConnectionListener)
    fun addConnectionTypeListener(listener: ConnectivityTypeChangeListener)
    fun registerReceivers(context: Context)
    fun removeAvailabilityListener(listener: ConnectionListener)
    fun removeConnectionTypeListener(listener: ConnectivityTypeChangeListener)
    fun unregisterReceivers(context: Context)
}
