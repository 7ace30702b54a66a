/*
 * Reads the device's API level from Build.VERSION on every call.
 */
package app.config3

import android.os.Build

object SdkVersion {

    fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
