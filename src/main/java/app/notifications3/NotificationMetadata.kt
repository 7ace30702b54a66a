/*
 * Reads notification appearance settings from the app's manifest application meta-data once, at
 * construction, and answers accent colour and icon queries from that stored bundle. The icon
 * getters treat a missing bundle or a zero resource id as not set and fall back to a
 * caller-supplied default.
 */
package app.notifications3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.zennotor.vcc.android.DrawableIds

class NotificationMetadata(private val context: Context) {

    private val metaData: Bundle?

    init {
        // The GET_META_DATA flag is needed here; without it the returned metaData is null and
        // every getter falls back.
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        metaData = appInfo.metaData
    }

    fun getAccentColor(): Int {
        // Bundle.getInt yields 0 for an absent key, so both a missing bundle and a missing key
        // give an accent colour of 0.
        return metaData?.getInt("com.zennotor.vcc.android.notification_accent_color") ?: 0
    }

    fun getLargeIcon(defaultValue: Int = context.applicationInfo.icon): Int {
        // Because getInt returns 0 for an absent key, 0 stands for not set, and the default
        // applies in that case as well as when no bundle exists.
        return if (metaData != null && metaData.getInt("com.zennotor.vcc.android.notification_large_icon") != 0) {
            metaData.getInt("com.zennotor.vcc.android.notification_large_icon")
        } else defaultValue
    }

    fun getSmallIcon(defaultValue: Int = DrawableIds.ic_live_bank): Int {
        return if (metaData != null && metaData.getInt("com.zennotor.vcc.android.notification_small_icon") != 0) {
            metaData.getInt("com.zennotor.vcc.android.notification_small_icon")
        } else defaultValue
    }

    companion object
}
