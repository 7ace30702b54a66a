/*
 * Registers the shared ScreenSharingReceiver on the application context for the started and
 * stopped screen-sharing actions. These are the same two actions that the receiver's onReceive
 * dispatches on.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Application
import android.content.IntentFilter
import com.calnono.one.pl.ui.util.registerReceiverCompat
import javax.inject.Singleton

@Singleton
class ScreenSharingReceiverRegistrar(
    private val application: Application,
    private val screenSharingReceiver: ScreenSharingReceiver
) {
    fun register() {
        val actionsFilter = IntentFilter().apply {
            addAction("com.ailleron.pelvitor.android.sss.started")
            addAction("com.ailleron.pelvitor.android.sss.stopped")
        }
        application.applicationContext.registerReceiverCompat(screenSharingReceiver, actionsFilter, false)
    }
}
