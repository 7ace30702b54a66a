/*
 * Contract for screen sharing: fetching invitation info; starting, pausing, restarting, cancelling
 * and capturing the share; managing listeners and permission; reporting whether it runs; and
 * releasing resources.
 */
package com.zennotor.vcc.android.feature.screensharing

import com.zennotor.vcc.android.rest.InvitationInfoDto
import com.zennotor.vcc.shared.events.EventsSubscriber

import io.reactivex.Single

interface ScreenSharingComponent: EventsSubscriber {
    /**
     * As a Single, it yields one invitation info or one error per subscription.
     */
    fun fetchInvitationInfo(): Single<InvitationInfoDto>
    fun startScreenSharing()
    fun addSharingListener(listener: ScreenSharingListener)
    fun pauseScreenSharing()
    fun restartScreenSharing()
    fun cancelScreenSharing()
    fun captureScreen()
    fun addStatusListener(listener: ScreenSharingStatusListener)
    fun removeStatusListener(listener: ScreenSharingStatusListener)
    fun isRunning(): Boolean
    fun revokePermission()
    fun releaseResources()
}
