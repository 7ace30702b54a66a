/*
 * Turns three broadcast actions into screen sharing calls: the first cancels sharing, the second
 * revokes the permission and the third pauses sharing.
 */
package com.zennotor.vcc.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import timber.log.Timber
import javax.inject.Inject

class ClientScreenSharingBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var screenSharing: ScreenSharingManager
    private val tag = "[ClScShBrRe]"

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("$tag onReceive intent:$intent")
        try {
            // Runs on every receipt and fills screenSharing before the when below uses it.
            InjectionCoreContext.getCoreComponent().inject(this)
            // A null intent, or any action other than these three, does nothing.
            when(intent?.action) {
                "com.ailleron.pelvitor.android.sss.app.maximized" -> screenSharing.cancelScreenSharing()
                "com.ailleron.pelvitor.android.sss.app.minimized" -> screenSharing.revokePermission()
                "com.ailleron.pelvitor.android.sss.app.stopped" -> screenSharing.pauseScreenSharing()
            }
        } catch (e: Exception) {
            Timber.e(e, "$tag onReceive error")
        }
    }

}
