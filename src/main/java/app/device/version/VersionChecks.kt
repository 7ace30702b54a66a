package app.device.version

import android.os.Build

object VersionChecks {

    /** Always enabled, regardless of the SDK level. */
    fun isEnabled(): Boolean = true

    /**
     * S is API level 31.
     */
    fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    /**
     * UPSIDE_DOWN_CAKE is API level 34.
     */
    fun isAndroid14OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
