/*
 * Decides whether the app can really show notifications. The app-wide switch is checked first,
 * then whether some channel has an importance other than IMPORTANCE_NONE, and on Android P and
 * later also whether its channel group is blocked.
 */
package com.dorrebex.android.toolkit

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

fun Context.areNotificationsEnabled(): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (!notificationManager.areNotificationsEnabled()) {
        return false
    }
    val notificationChannels = notificationManager.notificationChannels
    // No channels exist, so the app-wide switch alone decides.
    if (notificationChannels.isEmpty()) {
        return true
    }
    // Below P, only channel importance is checked and channel groups are ignored.
    if (sdkInt < Build.VERSION_CODES.P) {
        return notificationChannels.anyHasImportance()
    }
    val notificationChannelGroups = notificationManager.notificationChannelGroups
    if (notificationChannelGroups.isEmpty() && notificationChannels.anyHasImportance()) {
        return true
    }
    // A group counts only when it is not blocked and holds at least one channel with importance.
    if (notificationChannelGroups.isNotEmpty() &&
        notificationChannelGroups.any { !it.isBlocked && it.channels.anyHasImportance() }
    ) {
        return true
    }
    // In the remaining case only channels outside any group can still allow notifications.
    return notificationChannels.filter { it.group == null }.anyHasImportance()
}

private fun Collection<NotificationChannel>.anyHasImportance(): Boolean = any { it.hasImportance() }

private fun NotificationChannel.hasImportance(): Boolean = importance != NotificationManager.IMPORTANCE_NONE
