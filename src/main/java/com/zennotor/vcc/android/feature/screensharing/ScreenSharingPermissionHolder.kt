/*
 * A single shared instance holding a mutable permission flag that stays false until something sets
 * it.
 */
package com.zennotor.vcc.android.feature.screensharing

object ScreenSharingPermissionHolder {
    var permissionGranted: Boolean = false
}
