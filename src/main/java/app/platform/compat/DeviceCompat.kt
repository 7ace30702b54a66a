/*
 * Static Java-callable wrappers that read a cursor's single notification URI, possibly null, and
 * ask ActivityManager whether the device is low-RAM.
 */
package app.platform.compat

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri
import annotations.MethodMarker

object DeviceCompat {
    @JvmStatic
    @MethodMarker
    fun getNotificationUri(cursor: Cursor): Uri? = cursor.notificationUri

    @JvmStatic
    @MethodMarker
    fun isLowRamDevice(activityManager: ActivityManager): Boolean = activityManager.isLowRamDevice
}
