/*
 * Status callbacks for screen sharing: an error, a stop with its source, and shutdown.
 */
package com.zennotor.vcc.android.feature.screensharing

interface ScreenSharingStatusListener {
    fun onError(screenSharingException: Exception)
    fun onStopped(screenSharingStopSourceEnum: ScreenSharingStopSourceEnum)
    fun onShutdown()
}
