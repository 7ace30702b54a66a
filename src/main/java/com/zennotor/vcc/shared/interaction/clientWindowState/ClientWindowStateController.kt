/*
 * Contract for tracking the app's running and visibility state from lifecycle callbacks, plus
 * entry points for reporting switches to and from other apps.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

import lifecycle.AppLifecycleListener

interface ClientWindowStateController : AppLifecycleListener {
    val appRunningState: PelvitorAppRunningState
    val appVisibilityState: PelvitorAppVisibilityState

    override fun onAppBackgrounded()
    override fun onAppFinished()
    override fun onAppForegrounded()
    override fun onAppStarted()

    fun sendExternalAppWindowStateMaximized()
    fun sendExternalAppWindowStateMinimized()
}
