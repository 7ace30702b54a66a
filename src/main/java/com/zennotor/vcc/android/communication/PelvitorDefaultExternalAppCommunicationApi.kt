/*
 * Turns lifecycle events such as start, close, minimize, hide, user activity and interaction
 * changes into outgoing broadcasts through a BroadcastManager, with each public method mapping to
 * one action constant. The two closing events first send a result broadcast with an int extra on a
 * shared action and then their own dedicated action, so receivers of either form learn the
 * outcome. Starting monitoring stores the listener; stopping clears it and hands the receiver list
 * to the BroadcastManager for unregistering before emptying it.
 */
package com.zennotor.vcc.android.communication

import android.content.BroadcastReceiver
import timber.log.Timber

class PelvitorDefaultExternalAppCommunicationApi(private val broadcastManager: BroadcastManager) : ExternalAppCommunicationApi {


    private val tag = PelvitorDefaultExternalAppCommunicationApi::class.java.simpleName
    /**
     * Set by startIncomingBroadcastsMonitoring and reset to null by
     * stopIncomingBroadcastsMonitoring.
     */
    private var incomingListener: IncomingBroadcastListener? = null
    private val registeredReceivers = mutableListOf<BroadcastReceiver>()

    /**
     * Sends on the shared result action with key "result" and value 1; the error variant sends 0
     * on the same action, so receivers tell the outcome apart only by that int.
     */
    private fun broadcastClosedSuccessfullyLegacy() {
        Timber.d("$tag broadcastPelvitorClosedSuccessfullyLegacy")
        broadcastManager.sendBroadcastWithExtra(BROADCAST_ACTION_RESULT, "result", BROADCAST_EXTRA_VALUE_SUCCESSFUL)
    }

    private fun broadcastClosedWithErrorLegacy() {
        Timber.d("$tag broadcastPelvitorClosedWithErrorLegacy")
        broadcastManager.sendBroadcastWithExtra(BROADCAST_ACTION_RESULT, "result", BROADCAST_EXTRA_VALUE_ERROR)
    }

    private fun registerReceivers() {
        Timber.d("$tag registerReceivers")
        if (registeredReceivers.isNotEmpty()) {
            return
        }
    }

    /**
     * Clearing after unregistering means a second stop passes an empty list, so no receiver is
     * unregistered twice.
     */
    private fun unregisterReceivers() {
        Timber.d("$tag unregisterReceivers")
        broadcastManager.unregisterReceivers(registeredReceivers)
        registeredReceivers.clear()
    }

    /**
     * Carries no extras; receivers react to the action alone, as do the other single-action
     * methods below.
     */
    override fun broadcastSssStarted() {
        Timber.d("broadcastSssStarted")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_SSS_STARTED)
    }

    override fun startIncomingBroadcastsMonitoring(listener: IncomingBroadcastListener) {
        Timber.d("$tag startIncomingBroadcastsMonitoring, listener: $listener")
        incomingListener = listener
        registerReceivers()
    }

    override fun broadcastSessionClosed() {
        Timber.d("broadcastPelvitorSessionClosed")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_SESSION_CLOSED)
    }

    override fun broadcastSssRelaunch() {
        Timber.d("broadcastSssRelaunch")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_SSS_RELAUNCH)
    }

    override fun broadcastUserActivity(userIsActive: Boolean, isUserConnected: Boolean) {
        Timber.d("$tag broadcastUserActivity userIsActive: $userIsActive isUserConnected: $isUserConnected")
        // Both flags travel in one bundle, so a call with (true, false) yields one intent whose
        // activity extra is true and whose connected extra is false.
        broadcastManager.sendBroadcastWithBundle(BROADCAST_ACTION_USER_ACTIVITY) {
            putBoolean(BUNDLE_EXTRA_USER_ACTIVITY, userIsActive)
            putBoolean(BUNDLE_EXTRA_USER_CONNECTED, isUserConnected)
        }
    }

    /**
     * The result broadcast with value 0 goes out before the dedicated error action, so a receiver
     * listening for both sees them in that order.
     */
    override fun broadcastClosedWithError() {
        Timber.d("$tag broadcastPelvitorClosedWithError")
        broadcastClosedWithErrorLegacy()
        broadcastManager.sendBroadcast(BROADCAST_ACTION_CLOSED_WITH_ERROR)
    }

    override fun broadcastMinimized() {
        Timber.d("$tag broadcastPelvitorMinimized")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_MINIMIZED)
    }

    override fun broadcastSssStopped() {
        Timber.d("broadcastSssStopped")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_SSS_STOPPED)
    }

    /**
     * Mirrors the error path with value 1: the result broadcast is sent first, then the dedicated
     * success action.
     */
    override fun broadcastClosedSuccessfully() {
        Timber.d("$tag broadcastPelvitorClosedSuccessfully")
        broadcastClosedSuccessfullyLegacy()
        broadcastManager.sendBroadcast(BROADCAST_ACTION_CLOSED_SUCCESSFULLY)
    }

    override fun broadcastHidden() {
        Timber.d("$tag broadcastPelvitorHidden")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_HIDDEN)
    }

    override fun broadcastTerminatedDueUserInactivity() {
        Timber.d("$tag broadcastPelvitorTerminatedDueUserInactivity")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_TERMINATED_DUE_USER_INACTIVITY)
    }

    override fun broadcastInteractionStarted() {
        Timber.d("broadcastInteractionStarted")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_INTERACTION_STARTED)
    }

    /**
     * Calling this without a prior start still works: the listener is already null and an empty
     * list is passed for unregistering.
     */
    override fun stopIncomingBroadcastsMonitoring() {
        Timber.d("$tag stopIncomingBroadcastsMonitoring")
        incomingListener = null
        unregisterReceivers()
    }

    /**
     * An interaction request that failed; the session itself stays open.
     */
    override fun onInteractionInitializationFailed() {
        Timber.d("onInteractionInitializationFailed")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_INTERACTION_INITIALIZATION_FAILED)
    }

    override fun broadcastInteractionStopped() {
        Timber.d("broadcastInteractionStopped")
        broadcastManager.sendBroadcast(BROADCAST_ACTION_INTERACTION_STOPPED)
    }

    /**
     * These action and extra names are what outside receivers match against in their intent
     * filters; changing a value stops delivery to any receiver still filtering on the old name.
     */
    companion object {
        private const val BROADCAST_ACTION_RESULT = "com.zennotor.vcc.android.result"
        private const val BROADCAST_EXTRA_VALUE_SUCCESSFUL = 1
        private const val BROADCAST_EXTRA_VALUE_ERROR = 0
        private const val BROADCAST_ACTION_SSS_STARTED = "com.ailleron.pelvitor.android.sss.started"
        private const val BROADCAST_ACTION_SESSION_CLOSED = "com.ailleron.pelvitor.android.session.closed"
        private const val BROADCAST_ACTION_SSS_RELAUNCH = "com.ailleron.pelvitor.android.sss.relaunch"
        private const val BROADCAST_ACTION_USER_ACTIVITY = "com.ailleron.pelvitor.android.useractivity"
        private const val BUNDLE_EXTRA_USER_ACTIVITY = "com.ailleron.pelvitor.android.useractivity.value"
        private const val BUNDLE_EXTRA_USER_CONNECTED = "com.ailleron.pelvitor.android.userconnected.value"
        private const val BROADCAST_ACTION_CLOSED_WITH_ERROR = "com.ailleron.pelvitor.android.closing.error"
        private const val BROADCAST_ACTION_MINIMIZED = "com.ailleron.pelvitor.android.minimized"
        private const val BROADCAST_ACTION_SSS_STOPPED = "com.ailleron.pelvitor.android.sss.stopped"
        private const val BROADCAST_ACTION_CLOSED_SUCCESSFULLY = "com.ailleron.pelvitor.android.closing.successful"
        private const val BROADCAST_ACTION_HIDDEN = "com.ailleron.pelvitor.android.hidden"
        private const val BROADCAST_ACTION_TERMINATED_DUE_USER_INACTIVITY =
            "com.ailleron.pelvitor.android.terminateSessionDueToUserInactivity"
        private const val BROADCAST_ACTION_INTERACTION_STARTED = "com.ailleron.pelvitor.android.interaction.started"
        private const val BROADCAST_ACTION_INTERACTION_STOPPED = "com.ailleron.pelvitor.android.interaction.stopped"
        private const val BROADCAST_ACTION_INTERACTION_INITIALIZATION_FAILED = "com.ailleron.pelvitor.android.interaction.initialization.failed"
    }
}
