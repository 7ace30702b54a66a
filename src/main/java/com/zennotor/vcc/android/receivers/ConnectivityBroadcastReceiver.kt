/*
 * Base for receivers that read the active network on any broadcast and split the result into two
 * hooks for subclasses. A loss is reported when there is no active network or it is not both
 * available and connected, and availability is reported otherwise. Subclasses turn these hooks
 * into calls on the listeners held here.
 */
package com.zennotor.vcc.android.receivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import connectivity.ConnectionListenerBase
import timber.log.Timber

abstract class ConnectivityBroadcastReceiver<T : ConnectionListenerBase> : BaseBroadcastReceiver() {

    /**
     * Duplicates are allowed: ArrayList.add always returns true, so a listener added twice is
     * notified twice, and removeListener drops one copy per call and returns false when none is
     * left.
     */
    var listeners = ArrayList<T>()

    private fun checkConnectivity(context: Context) {
        Timber.d("Checking connectivity")
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentConnection: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (currentConnection == null) {
            Timber.d("Checking connectivity. currentConnection is null")
            notifyConnectionLost()
        } else {
            Timber.d("Checking connectivity. currentConnection exists")
            if (currentConnection.isAvailable && currentConnection.isConnected) {
                Timber.d("Checking connectivity. currentConnection is available and isConnected. type:%s", currentConnection.type)
                onConnectionAvailable(currentConnection)
            } else {
                Timber.d("Checking connectivity. currentConnection is unavailable or not connected")
                notifyConnectionLost()
            }
        }
    }

    open fun addListener(listener: T): Boolean {
        return listeners.add(listener)
    }

    abstract fun notifyConnectionLost()

    abstract fun onConnectionAvailable(currentConnection: NetworkInfo)

    open fun removeListener(listener: T): Boolean {
        return listeners.remove(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        checkConnectivity(context)
    }

}
