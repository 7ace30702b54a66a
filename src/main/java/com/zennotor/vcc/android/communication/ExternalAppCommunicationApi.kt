package com.zennotor.vcc.android.communication

/**
 * Tells the host application about the consultation through broadcasts, and listens for the
 * broadcasts it sends back.
 */
interface ExternalAppCommunicationApi {
    fun startIncomingBroadcastsMonitoring(listener: IncomingBroadcastListener)
    fun stopIncomingBroadcastsMonitoring()
    fun broadcastUserActivity(userIsActive: Boolean, isUserConnected: Boolean)
    fun broadcastInteractionStarted()
    fun broadcastInteractionStopped()
    fun broadcastSessionClosed()
    fun broadcastClosedSuccessfully()
    fun broadcastClosedWithError()
    fun broadcastTerminatedDueUserInactivity()
    fun broadcastMinimized()
    fun broadcastHidden()
    fun broadcastSssStarted()
    fun broadcastSssStopped()
    fun broadcastSssRelaunch()
    fun onInteractionInitializationFailed()
}
