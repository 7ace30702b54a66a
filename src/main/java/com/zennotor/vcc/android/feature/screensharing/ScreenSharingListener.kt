/*
 * Callbacks for the screen-sharing lifecycle: start, stop with its source, failure with an
 * exception, a permission dialog request, a revoked start, and a shot.
 */
package com.zennotor.vcc.android.feature.screensharing

interface ScreenSharingListener
{
    fun startScreenSharing()
    fun stopScreenSharing(stopSourceEnum: ScreenSharingStopSourceEnum)
    fun brakeScreenSharing(exception: Exception)
    fun showScreenSharingPermissionDialog()
    fun revokeStartScreenSharing()
    fun shotScreenSharing()
}
