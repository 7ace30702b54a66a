/*
 * Gathers facts about the device and the running app as plain values. Manufacturer, model and OS
 * release are copied from Build once, when the object is built. Package name, Android ID and
 * version data are looked up through the Context on each call. Three of the four lookups swallow
 * any exception and return an empty string, so callers cannot tell a failure from a blank value;
 * the version code lookup catches only NameNotFoundException and returns 0.
 */
package app.config3

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import javax.inject.Singleton

@Singleton
class DeviceInfo(private val context: Context) {

    private val platform: String = "android"

    /**
     * Build values stay the same for the life of the process, so copying them at construction
     * gives the same result as reading them on each call.
     */
    private val manufacturer: String = Build.MANUFACTURER
    //Modelo del móvil
    private val model: String = Build.MODEL

    private val osVersion: String = Build.VERSION.RELEASE

    private val sdkVersion: Int = Build.VERSION.SDK_INT

    fun getModel(): String = model

    fun getManufacturer(): String = manufacturer

    fun getPlatform(): String = platform

    fun getAppPackageName(): String {
        var appName = ""
        try {
            val pm = context.packageManager
            // The safe calls skip the lookup when packageManager or the returned PackageInfo is
            // null, and the empty default is kept.
            pm?.run {
                val packageInfo = getPackageInfo(context.packageName, 0)
                packageInfo?.run {
                    appName = packageName
                }
            }
        } catch (_: Exception) {
        }
        // The name is read back from the PackageInfo found for context.packageName; any exception
        // along the way yields an empty string.
        return appName
    }

    fun getOsVersion(): String = osVersion

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        var androidId = ""

        try {
            // Any exception from the settings lookup leaves the empty default in place.
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (_: Exception) {
        }

        return androidId
    }

    fun getAppVersionCode(): Int {
        try {
            // Only NameNotFoundException is mapped to 0; any other exception reaches the caller.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            return 0
        }
    }

    fun getAppVersionName(): String {
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) { }
        // orEmpty() turns a null name into an empty string, so callers always get a non-null
        // result.
        return versionName.orEmpty()
    }

    /**
     * Matches the manufacturer ignoring case, so "Xiaomi" and "XIAOMI" both give true.
     */
    val isXiaomi: Boolean
        get() = manufacturer.equals("xiaomi", ignoreCase = true)
}
