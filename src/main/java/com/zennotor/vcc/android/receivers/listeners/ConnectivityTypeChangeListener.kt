/*
 * A callback that extends ConnectionListenerBase with one method, which reports the current
 * connection type as one of four enum values.
 */
package com.zennotor.vcc.android.receivers.listeners

import connectivity.ConnectionListenerBase

interface ConnectivityTypeChangeListener: ConnectionListenerBase {
    
    fun notifyCurrentConnectionType(connectionType: ConnectionType)
    
    enum class ConnectionType {
        MOBILE,
        WIFI,
        OTHER,
        NONE
    }
}
